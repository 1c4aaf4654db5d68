/*
 * Table model listing the ports that can be used to discover a new storage system, with a
 * port-name column for each SJmoPortDetail row. Its rows are not stored here: getBasicDataList
 * asks the owning SJctrDiscoverNewStorageSystemDialogDC for them, so that controller must be this
 * model's data controller.
 */
package lanvivan.sn2.controller.wizard.uvm.comdialog.discovernewstoragesystem;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.column.SJctrPortNameColumnFromPortDetail;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;

//***********************************************************************
//  SJctr新規ストレージシステムの発見ダイアログにて使用する
//  未使用ポートテーブルモデル
//***********************************************************************
public class SJctrAvailableExtPortTableModel extends SJctrTableDataModel {
	
	// ***** 変数・定数 *****
	public final static String KEY_COL_PTNAME = "COM_COL_PTNAME";
	
//	============================================================
//	コンストラクタ
//	============================================================
	public SJctrAvailableExtPortTableModel(){
		// initDataModel is empty, so construction does no more than the parent constructor.
		initDataModel();
	}
	
//	============================================================
//	アクセサ
//	============================================================

	/*
	 * (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.model.SJctrTableDataModel#getBasicDataList(java.lang.Class)
	 */
	@Override
	public List<?> getBasicDataList(Class<?> kindClass) {
		// This cast throws ClassCastException if the model is attached to any other controller
		// type.
		SJctrDiscoverNewStorageSystemDialogDC dc
			= (SJctrDiscoverNewStorageSystemDialogDC)getDataController();
		// The controller recomputes the list on each call. It starts from ports whose attributes
		// allow discovery, then drops iSCSI ports and ports the resource groups make unusable.
		// kindClass is not used.
		List<?> retList = dc.getAvailableTableData();
		return retList;
	}
	

	/*
	 * (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.model.SJctrTableDataModel#createModelFilter(java.lang.Class)
	 */
	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass){
		// A new empty list on each call, so no search terms are applied.
		List<SJmoSearchTerm_IF> retList
			= new ArrayList<SJmoSearchTerm_IF>();
		return retList;
	}

	/*
	 * (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.model.SJctrTableDataModel#createModelRange(java.lang.Class)
	 */
	@Override
	protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass) {
		// No range is supplied for any kind.
		return null;
	}
	
//	============================================================
//	オーバライド
//	============================================================
	/*
	 * (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.model.SJctrTableDataModel#initTable()
	 */
	@Override
	protected void initTable(){
		// A single column holding the port name read from each SJmoPortDetail.
		addColumn(new SJctrPortNameColumnFromPortDetail(KEY_COL_PTNAME) );
	}
	
	private void initDataModel()
	{
	}
	
}
