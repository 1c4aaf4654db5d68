/*
 * Table model listing P-VOLs as SJmoLdevIndex rows, with LDEV ID and name columns and keyed by
 * LDEV ID. setTableKeyData replaces the rows with the given list. The subclass for P-VOL and MU
 * pairs adds an MU column to this layout.
 */
package lanvivan.sn2.controller.wizard.replication.local.assignsecondaryvolumes;

import java.util.List;

import lanvivan.sn2.controller.com.column.SJctrLdevIdFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrLdevNameFromLdevDetailColumn;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * 2次ボリューム割当てウィザードのエラー表の元の表（S-VOL を割り当てられるペアの無い P-VOL）
 */
public class SJctrPVolErrorTableModel extends SJctrTableDataModel {

	/**
	 * コンストラクタ
	 */
	public SJctrPVolErrorTableModel() {
		super(false);
	}

	@Override
	protected void initTable() {
		addColumn(new SJctrLdevIdFromLdevDetailColumn("COM_COL_LDEVID"));
		addColumn(new SJctrLdevNameFromLdevDetailColumn("COM_COL_LDEVNAME"));
		setPrimaryColumn("COM_COL_LDEVID");
		setPrimaryClass(SJmoLdevIndex.class);
	}

	/**
	 * 表の行（P-VOL）を設定する
	 * @param keyList P-VOL
	 */
	public void setTableKeyData(List<? extends SJmoLdevIndex> keyList) {
		// Rows are stored as basic data of SJmoLdevIndex.class, the class set as primary in
		// initTable.
		setBasicData(SJmoLdevIndex.class, keyList);
	}
}
