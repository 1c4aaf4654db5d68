/*
 * Backs the port condition list table with six columns built from port detail records. The
 * constructor turns paging off, and the two overrides supply an empty filter list and a null
 * range, so no search terms or page range are sent. initTable registers the columns and marks the
 * port name column as primary. setTableKeyList then hands the port details to setBasicData under
 * the same marker class that initTable set as the primary class.
 */
package lanvivan.sn2.controller.topwindow.portcondition;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.column.SJctrPortNameColumnFromPortDetail;
import lanvivan.sn2.controller.com.column.portcondition.SJctrAdapterTypeColumnFromPortDetail;
import lanvivan.sn2.controller.com.column.portcondition.SJctrChannelAdapterColumnFromPortDetail;
import lanvivan.sn2.controller.com.column.portcondition.SJctrPortConditionAttributeColumnFromPortDetail;
import lanvivan.sn2.controller.com.column.portcondition.SJctrPortConditionChannelSpeedColumnFromPortDetail;
import lanvivan.sn2.controller.com.column.portcondition.SJctrPortConditionColumnCellObject;
import lanvivan.sn2.controller.com.column.portcondition.SJctrPortConditionColumnFromPortDetail;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.data.device.SJmoPortDetail;

/**
 * ポート状態一覧画面のテーブルデータモデルです。
 */
public class SJctrPortConditionTableModel extends SJctrTableDataModel{	

//Table用のKey値
	
	/*チャネルアダプタラベルの番号(XX)*/
	public static final String KEY_COL_CHA              = "COM_COL_CHA";
	/*アダプタタイプ記号(X)*/
	public static final String KEY_COL_ADPT_TYPE        = "COM_COL_ADPT_TYPE";
	/*ポート名称*/
	public static final String KEY_COL_PTNAME           = "COM_COL_PTNAME";
	/*ポート属性*/
	public static final String KEY_COL_PTATTR           = "COM_COL_PTATTR";
	/*ポート状態*/
	public static final String KEY_COL_CONDITION        = "COM_COL_CONDITION";
	/*チャネルスピード*/
	public static final String KEY_COL_CHNL_SPEED       = "COM_COL_CHNLSPEED";
	
	
	/**
	 * This empty nested class is used only as a Class token. PRIMARY_CLASS must be the same object
	 * in setBasicData and setPrimaryClass so that the row data and the primary column refer to one
	 * kind.
	 */
	private static final class portConditionBasicClass{}
	private static final Class<?> PRIMARY_CLASS = portConditionBasicClass.class;

	/**
	 * Paging is switched off here, which matches createModelRange returning no range.
	 */
	public SJctrPortConditionTableModel(){
		//ページング設定をfalseとする。
		setPaging(false);
	}
	

	
	/**
	 * 詳細画面など、行情報を指定し、それ以外行を抽出するためのフィルター指定を行う。
	 * フィルター条件は指定しないため、空のリストを返却する。
	 */
	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass){
		// A new mutable list is built on each call, and it is left empty so that no rows are
		// filtered out.
		List<SJmoSearchTerm_IF> retList = new ArrayList<SJmoSearchTerm_IF>();
		return retList;
	}
	/**
	 * ページング範囲は指定しないため、nullを返却する。
	 */
	@Override
	protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass){
		return null;
	}
	
	/**
	 * テーブルの主キー情報が設定されたタイミングで、行データのマッピングを行う。
	 */
	public void setTableKeyList(List<SJmoPortDetail> portDetailList){
		//主キー値をセットして、情報のマッピングを実行する。
		setBasicData(PRIMARY_CLASS, portDetailList);
	}
	
	/**
	 * Columns are added in the order written below. Each is tied to one of the KEY_COL_ constants,
	 * and setPrimaryColumn looks them up by that key.
	 */
	@Override
	protected void initTable() {
		//チャネルアダプタラベルの番号(XX)
		this.addColumn(new SJctrChannelAdapterColumnFromPortDetail(KEY_COL_CHA));
		//アダプタタイプ記号(X)
		this.addColumn(new SJctrAdapterTypeColumnFromPortDetail(KEY_COL_ADPT_TYPE));
		//ポート名称
		this.addColumn(new SJctrPortNameColumnFromPortDetail(KEY_COL_PTNAME));
		//ポート属性
		this.addColumn(new SJctrPortConditionAttributeColumnFromPortDetail(KEY_COL_PTATTR));
		//ポート状態
		SJctrPortConditionColumnFromPortDetail column = 
				new SJctrPortConditionColumnFromPortDetail(KEY_COL_CONDITION);
		// Of the six columns, only the condition column gets a cell object and an item info value
		// before it is added.
		SJctrPortConditionColumnCellObject portCondCellObj = new SJctrPortConditionColumnCellObject();
		column.setCellObj(portCondCellObj);
		column.setItemInfo(1);
		this.addColumn(column);
		//チャネルスピード
		this.addColumn(new SJctrPortConditionChannelSpeedColumnFromPortDetail(KEY_COL_CHNL_SPEED));
		
		//プライマリーカラムの設定
		this.setPrimaryColumn(KEY_COL_PTNAME);
		// This must be the same token that setTableKeyList passes to setBasicData.
		this.setPrimaryClass(PRIMARY_CLASS);
	}
	
	
}
