/*
 * Controller for the dialog that discovers a new storage system. It lists usable ports in an
 * available table, lets the user move rows to a selected table with the add and remove buttons,
 * and caches the selected rows when the dialog ends. getModelDirect adds an all-resource-group
 * query. getAvailableTableData, which the available table calls for its rows, combines that cached
 * result with the port manager to filter out iSCSI ports and ports blocked by resource groups.
 * checkEndData refuses to finish while no port is selected.
 */
package lanvivan.sn2.controller.wizard.uvm.comdialog.discovernewstoragesystem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrExtUtility;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.uvm.com.SJctrUvmDialogDataController;
import lanvivan.sn2.controller.wizard.uvm.com.manager.SJctrPortManager;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.data.device.SJmoPortAttributeInfo;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortIndex;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;

//**************************************************************
// 新規ストレージシステムの発見のコントローラ
//**************************************************************
public class SJctrDiscoverNewStorageSystemDialogDC extends SJctrUvmDialogDataController {
	
// *** 変数・定数 ***
	private	static final int DISP_ID  = 33595401; 

	/**
	 * The table models are registered under these keys, and the add and remove actions look the
	 * tables up by them.
	 */
	public static final String KEY_TABLE_AVAILABLE 			= "COM_TABLE_AVAILABLE";
	public static final String KEY_TABLE_SELECTED			= "COM_TABLE_SELECTED";
	
	private static final String KEY_ADD = "COM_ADD";
	private static final String KEY_REMOVE = "COM_REMOVE";
	
	// エラーコンストラクト
	static final int 			MSG_NOT_SELECT_TARGET = 105236;
	
	List<SJmoPortDetail> portDtlList = null;
	List<SJmoPortAttributeInfo> portAttrList = null;
	
	public SJctrDiscoverNewStorageSystemDialogDC() throws SJcException{
		super(DISP_ID);
		
		// Models are registered before the manager is added. Both the port manager and the
		// resource-group cache must be in place before the available table asks for its rows.
		initDataModel();
		initManager();
	}

	private void initDataModel()
	{
		addDataObjectModel(KEY_TABLE_AVAILABLE, new SJctrAvailableExtPortTableModel());
		addDataObjectModel(KEY_TABLE_SELECTED, new SJctrSelectedExtPortTableModel());
		
		SJctrButtonDataModel button = new SJctrButtonDataModel();
		addDataObjectModel(KEY_ADD, button);
		button.addItemSelectListener(new SJctrItemSelectListener()
		{
			public void selectChanged(SJctrItemSelectEvent<?> event)
			{
				// Moves the selected available rows to the selected table.
				addAction();
			}
		});
		
		SJctrButtonDataModel b = new SJctrButtonDataModel();
		addDataObjectModel(KEY_REMOVE, b);
		b.addItemSelectListener(new SJctrItemSelectListener()
		{
			public void selectChanged(SJctrItemSelectEvent<?> event)
			{
				// Moves the selected chosen rows back to the available table.
				removeAction();
			}
		});
		
		// フッターモデル(OKキャンセルのみ)
		addDataObjectModel("COM_FOOTER", 
				new SJctrFooterDataModel(SJctrFooterDataModel.BGO_OKCANCEL));
	}
	
	@Override
	public boolean checkEndData() {
		boolean ret = true;
		
		SJctrTableDataModel selectedTable = (SJctrTableDataModel)getDataObjectModel(KEY_TABLE_SELECTED);
		List<?> rowData = selectedTable.getAllRowData();
		// An empty selected table stops the dialog with an exception built from
		// MSG_NOT_SELECT_TARGET, so this method only ever returns true.
		if( rowData.size() == 0 ){
			SJctrError err = new SJctrError(
				6, 
				22, 
				MSG_NOT_SELECT_TARGET);
			SJcException exp = err.createException();
			throw exp;
		}
		
		// This is an unchecked cast: the elements are not converted, and the list still holds the
		// rows as they were moved in from the available table.
		List<SJmoPortIndex> portList = (List<SJmoPortIndex>) rowData;
		// The selected rows are left in the cache under COM_DISCOVERY_PORTLIST for later readers
		// of that key.
		putCache("COM_DISCOVERY_PORTLIST", portList);
		
		return ret;
	}

	@Override
	public boolean checkConstructData() {
		// No checks are made at construction.
		return true;
	}

	@Override
	public void restoreControlData() {
		
	}
	
	private void initManager(){
		// Registers SJctrPortManager so that getManager can return it in getAvailableTableData.
		addManager(SJctrPortManager.class);
	}
	
	/**
	 * 発見に使用可能なポートリストを返します.
	 * iSCSIポートとリソースグループ上使用できないポートは除きます.
	 * @return 使用可能ポートリスト
	 */
	List<SJmoPortDetail> getAvailableTableData(){
		
		// 全リソースグループ取得
		SJmoRSGgetAllRsgs allRsg =(SJmoRSGgetAllRsgs)getCache(SJmoGetRSGgetAllRsgs.class).get(0);
		// Uses the first cached all-resource-group result, which is the kind queried in
		// getModelDirect; get(0) assumes the cache already holds at least one entry.
		SJctrResourceGroupUtility rsgUtil =	new SJctrResourceGroupUtility(getOwner(), allRsg);
		
		SJctrPortManager manager = getManager(SJctrPortManager.class);
		// Starts from the ports whose attributes fall in DISCOVERY_PORT_ATTR_SET.
		List<SJmoPortDetail> portList = manager.getPortDetailListbyAttribute(SJctrExtUtility.DISCOVERY_PORT_ATTR_SET);
		
		// These are the ports the resource groups rule out for this owner.
		List<SJmoPortIndex> unUsablePortList = rsgUtil.extractImpossiblePort(portList);
		// Sorted because binarySearch below gives defined results only on a sorted list.
		Collections.sort(unUsablePortList);
		
		List<SJmoPortDetail> retList = new ArrayList<SJmoPortDetail>(portList.size());
		
		for(SJmoPortDetail portDtl : portList){
			// iSCSI ports are dropped whatever their resource-group state.
			if(SJctrPortUtility.isIscsiPort(portDtl)){
				continue;
			}
			// A negative result means the port is not among the unusable ports, so it is kept. For
			// example, ports A, B and C, where B is iSCSI and C is unusable, leave just A; the
			// order of portList is kept.
			int ret = Collections.binarySearch(unUsablePortList, portDtl);
			if( ret < 0 ){
				retList.add(portDtl);
			}
		}
		return retList;
	}
	
	private void addAction()
	{
		SJctrTableDataModel avaliableTable = (SJctrTableDataModel)getDataObjectModel(KEY_TABLE_AVAILABLE);
		SJctrTableDataModel selectedTable = (SJctrTableDataModel)getDataObjectModel(KEY_TABLE_SELECTED);
		
		// Selected rows are removed from the available table and put at the top of the selected
		// table, then the footer is refreshed.
		List list = avaliableTable.removeSelectedRowData();
		selectedTable.addRowDataTop(list);
		
		//OKボタンが有効かどうか
		updateFooter();
	}
	
	private void removeAction()
	{
		SJctrTableDataModel avaliableTable = (SJctrTableDataModel)getDataObjectModel(KEY_TABLE_AVAILABLE);
		SJctrTableDataModel selectedTable = (SJctrTableDataModel)getDataObjectModel(KEY_TABLE_SELECTED);
		
		// The reverse move: selected rows go back to the top of the available table.
		List list = selectedTable.removeSelectedRowData();
		avaliableTable.addRowDataTop(list);
		
		//OKボタンが有効かどうか
		updateFooter();
	}
	
 // *** オーバーライド ***
//	============================================================
//	[Action] モデルデータ取得用ディレクトクエリ取得
//	============================================================
	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.SJctrItemActionController_IF#getModelDirect()
	 */	
	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect() {
		// Starts from the parent's queries and adds one more, so the parent's data is still
		// fetched.
		Set<SJctrGetDirectWrapper> set = super.getModelDirect();
		
		SJmoGetKind_IF kind = new SJmoGetRSGgetAllRsgs();
		// No range and an empty filter, so all resource groups are requested.
		SJmoGetRange_IF range = null;
		//フィルタを生成
		ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
		//ディレクトクエリを生成
		SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
		SJctrGetDirectWrapper directWrapper = new SJctrGetDirectWrapper(direct);
		
		// The same set is returned after the addition.
		set.add(directWrapper);
		return set;
	}
}
