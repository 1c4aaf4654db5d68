/*
 * Table model for the paths chosen for the new external path group. Like the available-path model,
 * it shows port ID and WWN for SJmoExdPhysicalPathInfo rows set through setBasicDataList, but it
 * adds a priority column and a button group holding raise and lower buttons. Pressing either
 * button fires a message event naming the action. The model does not move rows itself, so
 * reordering is left to whoever receives that message.
 */
package lanvivan.sn2.controller.wizard.uvm.comdialog.createextpathgrp;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.column.uvm.SJctrPortIDColumnFromExdPhysicalPathInfo;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.wizard.uvm.com.column.SJctrExternalWWNColumnFromExdPhysicalPathInfo;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.data.exdevice.SJmoExdPhysicalPathInfo;

//*****************************************************************
//  SJctr外部ストレージパスグループ作成ダイアログにて使用する
//  選択パステーブルモデル
//*****************************************************************
public class SJctrSelectedExtPathTableModel extends SJctrTableDataModel {

	// ***** 変数・定数 *****
	public final static String KEY_COL_PTNAME	= "COM_COL_PTNAME";
	public final static String KEY_COL_PTWWN	= "COM_COL_PTWWN";
	
	/**
	 * Keys for the priority column, for the button group, and for the two buttons inside that
	 * group.
	 */
	public final static String KEY_COL_PRIORITY 		= "COM_COL_PRIORITY";
	public final static String KEY_BUTTON_GROUP			= "COM_BUTTON_GROUP";
	public final static String KEY_RAISE_PRIORITY		= "COM_RAISE_PRIORITY";
	public final static String KEY_LOWER_PRIORITY		= "COM_LOWER_PRIORITY";

	/**
	 * Holds the list last given to setBasicDataList; it starts empty so getBasicDataList has a
	 * list before the first set.
	 */
	private List<SJmoExdPhysicalPathInfo> basicDataList
		 = new ArrayList<SJmoExdPhysicalPathInfo>();

//	============================================================
//	コンストラクタ
//	============================================================
	public SJctrSelectedExtPathTableModel(){
		super(false);
		// The button group is built after the parent constructor has finished, once per instance.
		initDataModel();
	}
	
//	============================================================
//	[Action] 基本データリスト取得
//	============================================================
	/*
	 * (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.model.SJctrTableDataModel#getBasicDataList(java.lang.Class)
	 */
	@Override
	@SuppressWarnings("unchecked")
	public List<?> getBasicDataList(Class<?> kindClass) {
		// kindClass is ignored; the method returns whatever list was last set.
		return basicDataList;
	}
	
//	============================================================
//	[Action] ModelFilter生成
//	============================================================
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
//	アクセサ
//	============================================================
	
	/**
	 * パスリストをセットします.
	 * @param list パスリスト
	 */
	public void setBasicDataList(List<SJmoExdPhysicalPathInfo> list){
		//既存データをクリア
		clearRowData();
		// Old rows are cleared before the new list is added, so calling this twice leaves only the
		// second list's rows.
		addRowData(list, 0);
		// The reference is kept, not a copy.
		basicDataList = list;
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
		// The priority column comes first, then port ID and WWN; WWN stays the primary column, as
		// in the available-path model.
		addColumn(new SJctrPriorityColumn(KEY_COL_PRIORITY) );
		addColumn(new SJctrPortIDColumnFromExdPhysicalPathInfo(KEY_COL_PTNAME) );
		addColumn(new SJctrExternalWWNColumnFromExdPhysicalPathInfo(KEY_COL_PTWWN) );
		
		//プライマリカラムをセットします.
		setPrimaryColumn(KEY_COL_PTWWN);
	}
	
	/**
	 * Builds a nested model. A simple data model holds the raise and lower buttons under their own
	 * keys, and that model is registered on this table under KEY_BUTTON_GROUP.
	 */
	private void initDataModel()
	{
		// 優先度ボタン
		SJctrSimpleDataModel buttonGroup = new SJctrSimpleDataModel();
		
		// 優先度を上げる
		SJctrButtonDataModel raise = new SJctrButtonDataModel();
		// The button lives inside the group, so lookups go through KEY_BUTTON_GROUP first and then
		// KEY_RAISE_PRIORITY.
		buttonGroup.addDataModel(KEY_RAISE_PRIORITY, raise);
		raise.addItemSelectListener(new SJctrItemSelectListener() 
		{
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event){
				// Each select change on the button sends RAISE_PRIORITY; the event itself is not
				// inspected.
				fireMessageEvent(SJctrCreateExtPathGrpDialogDC.CREATE_EXTPATHGRP_MSG.RAISE_PRIORITY);
			}
		});
		
		// 優先度を下げる
		SJctrButtonDataModel lower = new SJctrButtonDataModel();
		buttonGroup.addDataModel(KEY_LOWER_PRIORITY, lower);
		lower.addItemSelectListener(new SJctrItemSelectListener() 
		{
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event){
				// Each select change on the button sends LOWER_PRIORITY, in the same way as the
				// raise button.
				fireMessageEvent(SJctrCreateExtPathGrpDialogDC.CREATE_EXTPATHGRP_MSG.LOWER_PRIORITY);
			}
		});
		
		// The group is registered only after both buttons are in it, so it is complete when added.
		addDataModel(KEY_BUTTON_GROUP, buttonGroup);
	}
}
