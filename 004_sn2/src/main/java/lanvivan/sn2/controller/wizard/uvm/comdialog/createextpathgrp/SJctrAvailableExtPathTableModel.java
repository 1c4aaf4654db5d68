/*
 * Table model for the paths that can still be picked when creating an external path group, with
 * port ID and external WWN shown for each SJmoExdPhysicalPathInfo row. Rows come only from
 * setBasicDataList, which replaces the table rows and keeps the same list for getBasicDataList. No
 * search terms or range are built, so the list handed in is shown as is.
 */
package lanvivan.sn2.controller.wizard.uvm.comdialog.createextpathgrp;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.column.uvm.SJctrPortIDColumnFromExdPhysicalPathInfo;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.uvm.com.column.SJctrExternalWWNColumnFromExdPhysicalPathInfo;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.data.exdevice.SJmoExdPhysicalPathInfo;

//*****************************************************************
//  SJctr外部ストレージパスグループ作成ダイアログにて使用する
//  使用可能パステーブルモデル
//*****************************************************************
public class SJctrAvailableExtPathTableModel extends SJctrTableDataModel {

	// ***** 変数・定数 *****
	public final static String KEY_COL_PTNAME	= "COM_COL_PTNAME";
	public final static String KEY_COL_PTWWN	= "COM_COL_PTWWN";
	
	/**
	 * Holds the list last given to setBasicDataList; it starts as an empty list so
	 * getBasicDataList has something to return before the first set.
	 */
	private List<SJmoExdPhysicalPathInfo> basicDataList
		 = new ArrayList<SJmoExdPhysicalPathInfo>();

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
		// kindClass is ignored: the same stored list is returned for every kind.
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
		// A fresh empty list on each call, so no search terms narrow the rows.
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
		// The old rows are cleared first so the new list replaces them instead of being appended
		// to them.
		addRowData(list, 0);
		// The caller's list reference itself is kept, not a copy, so later changes to that list
		// show through getBasicDataList.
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
		// Each column reads its value from an SJmoExdPhysicalPathInfo row and is registered under
		// its key constant.
		addColumn(new SJctrPortIDColumnFromExdPhysicalPathInfo(KEY_COL_PTNAME) );
		// The WWN column added here is the one named as primary column just below, so the key
		// passed to setPrimaryColumn must match KEY_COL_PTWWN.
		addColumn(new SJctrExternalWWNColumnFromExdPhysicalPathInfo(KEY_COL_PTWWN) );
		
		//プライマリカラムをセットします.
		setPrimaryColumn(KEY_COL_PTWWN);
	}
	
	
	
}
