/*
 * Table model for the ports chosen for discovery in the new-storage-system dialog, with the port
 * name shown for each row. It starts empty. Rows enter or leave it only when the dialog controller
 * moves selected rows in from, or back to, the available-port table, so nothing is loaded from a
 * query.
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
//  選択ポートテーブルモデル
//***********************************************************************
public class SJctrSelectedExtPortTableModel extends SJctrTableDataModel {
	
	// ***** 変数・定数 *****
	public final static String KEY_COL_PTNAME = "COM_COL_PTNAME";
	
//	============================================================
//	コンストラクタ
//	============================================================
	public SJctrSelectedExtPortTableModel(){
		// Unlike the available-port model, which uses the no-argument parent constructor, this one
		// passes false.
		super(false);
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
		// The base data is always a new empty list, so the chosen ports exist only as rows moved
		// in by the controller.
		List<?> retList = new ArrayList();
		return retList;
	}
	
	
	/*
	 * (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.model.SJctrTableDataModel#createModelFilter(java.lang.Class)
	 */
	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass){
		// No search terms are applied.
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
		// Uses the same port-name column as the available-port table, so rows moved between the
		// two tables show the same field.
		addColumn(new SJctrPortNameColumnFromPortDetail(KEY_COL_PTNAME));
	}
	
	private void initDataModel()
	{
	}
	
}
