/*
 * Table model for the LU list on the create-pairs screen, one row per SJctrPortLunTableKey keyed
 * by LDEV ID. The caller supplies rows through setBasicDataList and the copy type through
 * setCopyType, and no filter or range narrows retrieval. Each makeDataObject first rebuilds the
 * hidden-column set from the copy type, then lets the base class build the data. Because of that
 * order, setCopyType must be called before makeDataObject to take effect.
 */
package lanvivan.sn2.controller.wizard.replication.remote.createpairs.table;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import lanvivan.sn2.controller.com.column.SJctrCapacityColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.column.SJctrClprColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.column.SJctrEmulationTypeColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.column.SJctrHGNameColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.column.SJctrLdevIdColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.column.SJctrLdevNameColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.column.SJctrLunIdColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.column.SJctrPortNameColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.column.SJctrVolumeTypeFromPortLunInfoTableKey;
import lanvivan.sn2.controller.com.column.iscsi.SJctrIscsiTargetNameColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortLunTableKey;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;

/**
 * ペア作成画面のLU選択用テーブルモデル。<br>
 */
public class SJctrCreatePairsAvailableTableModelLun extends SJctrTableDataModel {
	
	/** 表示対象のPortLUNTableKeyリスト */
	private List<SJctrPortLunTableKey> basicDataList = new ArrayList<SJctrPortLunTableKey>();
	
	/** コピータイプ */
	private int copyType = -1;
	
	/**
	 * コンストラクタ。<br>
	 * 
	 */
	public SJctrCreatePairsAvailableTableModelLun(){
		setNotifyUnitSelect(false);
	}
	
	/**
	 * フィルタ構築処理。<br>
	 * 
	 * @param kindClass 生成対象の内部オブジェクトクラス
	 * @return 検索条件リスト
	 */
	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass){
		// An empty list means no search term is applied for any kind class.
		ArrayList<SJmoSearchTerm_IF> retList = new ArrayList<SJmoSearchTerm_IF>();
		return retList;
	}
	
	/**
	 * 範囲構築処理。<br>
	 * 
	 * @param kindClass 生成対象の内部オブジェクトクラス
	 * @return 検索範囲オプション
	 */
	@Override
	protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass){
		// No range is given for any kind class.
		return null;
	}
	
	/**
	 * 初期化処理。<br>
	 * 
	 * <AR>
	 * 	<BL>
	 * 		<LI>列を定義する。</LI>
	 * 	</BL>
	 * </AR>
	 * 
	 */
	@Override
	protected void initTable() {
		addColumn(new SJctrPortNameColumnFromPortLunTableKey("COM_COL_LOCAL_PTNAME"));
		addColumn(new SJctrHGNameColumnFromPortLunTableKey("COM_COL_HG_NAME_ISCSI_TARGET_ALIAS"));
		// The column is fetched back by key after it is added, so its parts ID can be set. The
		// cast holds because the object added just above under this key is of that type.
		SJctrHGNameColumnFromPortLunTableKey hgNameColumn = (SJctrHGNameColumnFromPortLunTableKey)getColumnInfo("COM_COL_HG_NAME_ISCSI_TARGET_ALIAS");
		hgNameColumn.setPartsId("HG_NAME_ISCSI_TARGET_ALIAS");
		addColumn(new SJctrIscsiTargetNameColumnFromPortLunTableKey("COM_COL_ISCSI_TARGET_NAME"));
		addColumn(new SJctrLunIdColumnFromPortLunTableKey("COM_COL_LOCAL_LUN_ID"));
		addColumn(new SJctrLdevIdColumnFromPortLunTableKey("COM_COL_LDEVID"));
		addColumn(new SJctrLdevNameColumnFromPortLunTableKey("COM_COL_LDEVNAME"));
		addColumn(new SJctrVolumeTypeFromPortLunInfoTableKey("COM_COL_VOLTYPE"));
		addColumn(new SJctrEmulationTypeColumnFromPortLunTableKey("COM_COL_EMUTYPE"));
		addColumn(new SJctrCapacityColumnFromPortLunTableKey("COM_COL_CAP"));
		addColumn(new SJctrClprColumnFromPortLunTableKey("COM_COL_CLPR"));
		// Rows are identified by LDEV ID, and each row object is an SJctrPortLunTableKey, the same
		// type held in basicDataList.
		setPrimaryColumn("COM_COL_LDEVID");
		setPrimaryClass(SJctrPortLunTableKey.class);
	}
	
	/**
	 * 表示対象となる情報の一覧を取得する。<br>
	 * 
	 * @param cls 内部オブジェクトクラス
	 * @return 表示対象のキー情報リスト
	 */
	@Override
	public List<?> getBasicDataList(Class<?> cls){
		// The class argument is ignored; the list last passed to setBasicDataList is returned.
		return basicDataList;
	}
	
	/**
	 * テーブルモデルの基礎情報を設定する。<br>
	 * 
	 * @param basicDataList テーブルモデルの基礎情報
	 */
	public void setBasicDataList(List<SJctrPortLunTableKey> basicDataList){
		// The caller's list itself is stored, not a copy, so later changes the caller makes to it
		// appear in the table.
		this.basicDataList = basicDataList;
	}
	
	/**
	 * 容量単位系処理を設定する。<br>
	 */
	@Override
	protected void makeCapacityUnitInfo(){
		// These capacity settings are for open volumes, not DP or mainframe, the reverse of the
		// LDEV table's mainframe setting.
		setCapacityFlg(true);
		setDpVolumeFlg(false);
		setOpenVolumeFlg(true);
		setMainframeVolumeFlg(false);
	}
	
	/** コピータイプを設定する。 */
	public void setCopyType(int copyType){
		// Only setVisibleColumn reads this value, so a change takes effect on the next
		// makeDataObject. Until it is set, the value is -1 and no column is hidden.
		this.copyType = copyType;
	}
	
	/**
	 * 非表示列を設定する。<br>
	 */
	protected void setVisibleColumn() {
		// The set is rebuilt from copyType on each call, not added to. For example, copy type 2
		// hides COM_COL_EMUTYPE, while copy type 3 passes an empty set.
		Set<String> hideColmunKey = new HashSet<String>();
		switch (copyType) {
			case 2:
				hideColmunKey.add("COM_COL_EMUTYPE");
				break;
			default:
				break;
		}
		setHideColumnList(hideColmunKey);
	}
	
	
	@Override
	public void makeDataObject(){
		// 表示対象カラム登録のための前処理
		setVisibleColumn();
		// Hidden columns are set first, so the base class builds the data with the current copy
		// type's column choice.
		super.makeDataObject();
	}
	
}
