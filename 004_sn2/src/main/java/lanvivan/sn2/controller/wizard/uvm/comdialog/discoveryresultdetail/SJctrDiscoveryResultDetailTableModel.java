/*
 * Builds the rows of a discovery result detail table, one row per logical path of each volume that
 * the data controller supplies. getBasicDataList sends requests for the path-group key class to
 * getTableKeyList. That method walks each volume's logical path array and puts a dummy path from
 * the controller in place of any null entry. It then resolves the physical path and target port
 * through the controller's two managers and bundles all four objects into one key. initTable
 * defines five columns and sets priority as the primary column. The model supplies no search terms
 * and no range.
 */
package lanvivan.sn2.controller.wizard.uvm.comdialog.discoveryresultdetail;

import java.util.ArrayList;
import java.util.List;

import lanvivan.serverux.dataimpl.EXDLogicalPath;
import lanvivan.sn2.controller.com.column.uvm.SJctrPathDtlStatusColumnCellObject;
import lanvivan.sn2.controller.com.column.uvm.SJctrPathDtlStatusColumnFromExdPathGrpExdVolumeInfoTableKey;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.uvm.com.SJctrExdPathGrpExdVolumeInfoTableKey;
import lanvivan.sn2.controller.wizard.uvm.com.column.SJctrExternalWWNColumnFromExdPathGrpExdVolumeInfoTableKey;
import lanvivan.sn2.controller.wizard.uvm.com.column.SJctrLunColumnFromExdPathGrpExdVolumeInfoTableKey;
import lanvivan.sn2.controller.wizard.uvm.com.column.SJctrPortIDColumnFromExdPathGrpExdVolumeInfoTableKey;
import lanvivan.sn2.controller.wizard.uvm.com.column.SJctrPriorityColumnFromExdPathGrpExdVolumeInfoTableKey;
import lanvivan.sn2.controller.wizard.uvm.com.manager.SJctrPhysicalPathManager;
import lanvivan.sn2.controller.wizard.uvm.com.manager.SJctrTargetPortManager;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.data.exdevice.SJmoExdPhysicalPathInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdTargetPortInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdVolumeInfo;

/**
 * 外部接続物理通知 Discovery結果詳細画面　Tableモデルクラス<br>
 */
public class SJctrDiscoveryResultDetailTableModel extends SJctrTableDataModel{

	/**
	 * Column keys: each one is passed to one column in initTable, and KEY_PRIORITY also names the
	 * primary column.
	 */
	public static final String KEY_PRIORITY	= "COM_COL_PRIORITY";
	public static final String KEY_PTNAME	= "COM_COL_PTNAME";
	public static final String KEY_PTWWN	= "COM_COL_PTWWN";
	public static final String KEY_LUNID	= "COM_COL_LUNID";
	public static final String KEY_STATUS	= "COM_COL_STATUS";
	
	/**
	 *   Modelにモデルフィルタを生成します。
	 */
	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass) {
		// An empty list means no search terms narrow what the model fetches.
		ArrayList<SJmoSearchTerm_IF> retList = new ArrayList<SJmoSearchTerm_IF>();

		return retList;
	}


	/**
	 * ModelにModelRange (Refresh)を生成します。
	 */
	@Override
	protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass) {
		// Every kind class gets a null range.
		return null;
	}
	
	/*------------------------
	 * コラムデータ作成
	 *------------------------*/

	
	/**
	 * TableKeyListを取得します
	 * @param cls 取得対象のクラス
	 */
	@Override
	public List<?> getBasicDataList(Class<?> cls) {
		List<?> ret = null;
		// This is true when cls is the key class or one of its supertypes, so a request for
		// Object.class is also answered with table keys.
		if( cls.isAssignableFrom( SJctrExdPathGrpExdVolumeInfoTableKey.class) ){
				// The key list is rebuilt from the controller on every call and is not cached.
				ret = this.getTableKeyList();
		}else{
			ret = super.getBasicDataList(cls);
		}
		return ret;
	}
	/**
	 * TableKeyListを取得します
	 * [DC]DiscoveryVolumeInfoTableModelの検索内容を使用します
	 * @return TableKyList
	 */
	@SuppressWarnings("unchecked")
	private List<?> getTableKeyList() {
		List<SJctrExdPathGrpExdVolumeInfoTableKey> retList = new ArrayList<SJctrExdPathGrpExdVolumeInfoTableKey>();
		// The cast requires this model's data controller to be the discovery result detail
		// controller.
		SJctrDiscoveryResultDetailDC dc = (SJctrDiscoveryResultDetailDC) this.getDataController();

		
		// TableKey取得のための親クラスのBasicsList取得
		List<?> selectDataList = dc.getExtLunInfoTableBasicDataList();
		
		/**
		 *  Pathの作成
		 */
		SJctrPhysicalPathManager physicalPathMgr = dc.getPhysicalPathManager();
		SJctrTargetPortManager targetPortMgr = dc.getTargetPortManager();
		
		// Each entry is cast to SJmoExdVolumeInfo; an empty list yields an empty key list.
		for( Object selectObj : selectDataList){
			SJmoExdVolumeInfo selectVolumeInfo = (SJmoExdVolumeInfo)selectObj;
			EXDLogicalPath logicalPathList[] = selectVolumeInfo.getRmiExdVolumeInfo().getLogicalPathList();

			// LogicalPath分のKeyを作成する
			for(int index = 0 ; index < logicalPathList.length; index++ ){
				/**
				 * LPがnullの場合は指定分のダミーLPを使用する
				 */
				Object o = logicalPathList[index];
				// A null entry takes the controller's dummy path for the same index; if that is
				// null too, the slot yields no row, so a four-entry array with one unresolved null
				// gives three keys.
				if( o == null ){
					if( ( o = dc.getdummyPath(index)) == null ){
						continue;
					}
				}
				
				// Path用のManagerからPort,PhyPathを設定(参照渡し) 
				int physicalPathId = ((EXDLogicalPath)o).referPhysicalPathID();
				// The lookup runs from logical path to physical path ID, then to physical path
				// info, then to target port ID, then to target port info; both managers are
				// expected to know every referenced ID.
				SJmoExdPhysicalPathInfo physicalPathInfo = physicalPathMgr.getPhysicalPathInfo(physicalPathId) ;
				int targetPortId = physicalPathInfo.getRmiExdPhysicalPathInfo().referTargetPortId();
				SJmoExdTargetPortInfo targetPortInfo = targetPortMgr.getTargetPortInfo(targetPortId);
				
				// Because each key pairs the volume with one path, a volume with n usable paths
				// appears in n rows.
				SJctrExdPathGrpExdVolumeInfoTableKey tableKey = new SJctrExdPathGrpExdVolumeInfoTableKey(selectVolumeInfo,
																		 (EXDLogicalPath)o,
																		 physicalPathInfo,
																		 targetPortInfo);
				retList.add(tableKey);
			}
		}
		
		return retList;
	}

	
	/**
	 * コラムの生成を行い、Tableに追加します
	 */
	@Override
	protected void initTable() {

		// Priority
		this.addColumn(new SJctrPriorityColumnFromExdPathGrpExdVolumeInfoTableKey(KEY_PRIORITY));
		// Port ID
		this.addColumn(new SJctrPortIDColumnFromExdPathGrpExdVolumeInfoTableKey(KEY_PTNAME));
		// External WWN
		this.addColumn(new SJctrExternalWWNColumnFromExdPathGrpExdVolumeInfoTableKey(KEY_PTWWN));
		// LUN
		this.addColumn(new SJctrLunColumnFromExdPathGrpExdVolumeInfoTableKey(KEY_LUNID));
		// Status
		SJctrPathDtlStatusColumnFromExdPathGrpExdVolumeInfoTableKey sutatus
				= new SJctrPathDtlStatusColumnFromExdPathGrpExdVolumeInfoTableKey(KEY_STATUS);
		// The cell object and item info are set on the status column before it is added to the
		// table.
		SJctrPathDtlStatusColumnCellObject cellObj = new SJctrPathDtlStatusColumnCellObject();
		sutatus.setCellObj(cellObj);
		sutatus.setItemInfo(1);
		this.addColumn(sutatus);


		// The primary class ties the rows to the key class that getBasicDataList answers with
		// getTableKeyList.
		setPrimaryColumn(KEY_PRIORITY);	
		setPrimaryClass(SJctrExdPathGrpExdVolumeInfoTableKey.class);
	}
	


}
