/*
 * Defines the columns of the split-pairs confirmation table, whose rows are
 * SJmoLocalReplicationPairVolInfo. initTable builds a primary volume group, then per-pair columns
 * for copy type, snapshot set, status, split type and copy pace, then a secondary volume group,
 * pool name and mirror unit. Compared with SJctrSplitPairsTableModel, it adds only the split type
 * and copy pace columns. It also carries a split type value that callers set and read, which
 * nothing in this class uses.
 */
package lanvivan.sn2.controller.wizard.replication.local.splitpairs;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.column.replication.SJctrCopyPaceColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrCopyTypeColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrMirrorUnitColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrNoSVolCapacityColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrNoSVolClprColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrNoSVolEmulationTypeColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrNoSVolLdevIdColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPVolCapacityColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPVolClprColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPVolEmulationTypeColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPVolLdevIdColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPVolLdevNameColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPairStatusColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPoolNameColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPrimaryColumn;
import lanvivan.sn2.controller.com.column.replication.SJctrSVolLdevNameColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrSecondaryColumn;
import lanvivan.sn2.controller.com.column.replication.SJctrSnapshotSetColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrSplitTypeColumnFromPairVolInfo;
import lanvivan.sn2.controller.wizard.replication.com.SJctrPairTableModelBase;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;

public class SJctrSplitPairsConfirmTableModel extends SJctrPairTableModelBase {

	/**
	 * Holds -1 until setSplittype is called. initTable never reads it, so the columns are the same
	 * whatever it holds.
	 */
	private short splittype = -1;

	@Override
	protected void initTable() {
		// カラム設定
		SJctrPrimaryColumn parentPrimaryCol = null;
		SJctrSecondaryColumn parentSecondaryCol = null;

		// The group column must be added before getColumnInfo looks it up by the same key. Its
		// children are then attached to the looked-up group rather than to the table.
		addColumn(new SJctrPrimaryColumn("COM_COL_PVOL"));

		// Primary Volume
		parentPrimaryCol = (SJctrPrimaryColumn) super
				.getColumnInfo("COM_COL_PVOL");

		parentPrimaryCol
				.addColumn(new SJctrPVolLdevIdColumnFromPairVolInfo(
						"COM_COL_PVOL_LDEVID"));
		parentPrimaryCol
				.addColumn(new SJctrPVolLdevNameColumnFromPairVolInfo(
						"COM_COL_PVOL_LDEVNAME"));
		// Emulation type is added only when isHM is false. The primary group then has five
		// children, and four when isHM is true; the secondary group follows the same rule.
		if (!SJctrDataController.isHM()) {
			parentPrimaryCol
					.addColumn(new SJctrPVolEmulationTypeColumnFromPairVolInfo(
							"COM_COL_PVOL_EMUTYPE"));
		}
		parentPrimaryCol
				.addColumn(new SJctrPVolCapacityColumnFromPairVolInfo(
						"COM_COL_PVOL_LDEVCAP"));

		parentPrimaryCol
				.addColumn(new SJctrPVolClprColumnFromPairVolInfo(
						"COM_COL_PVOL_CLPR"));
	
		// コピータイプ
		addColumn(new SJctrCopyTypeColumnFromPairVolInfo(
				"COM_COL_COPYTYPE"));
		
		//スナップショットセット
		addColumn(new SJctrSnapshotSetColumnFromPairVolInfo(
				"COM_COL_SNAPSHOT_SET"));

		// ペアステータス
		addColumn(new SJctrPairStatusColumnFromPairVolInfo(
				"COM_COL_LC_STATUS"));

		// 差分/クイックフラグ
		addColumn(new SJctrSplitTypeColumnFromPairVolInfo(
				"COM_COL_SPLITTYPE"));

		// コピーペース
		addColumn(new SJctrCopyPaceColumnFromPairVolInfo(
				"COM_COL_COPYPACE"));

		// The secondary group uses the NoSVol column classes for ID, emulation type, capacity and
		// CLPR, but the SVol class for the name.
		addColumn(new SJctrSecondaryColumn(
				"COM_COL_SVOL"));

		// Secondary Volume
		parentSecondaryCol = (SJctrSecondaryColumn)super
				.getColumnInfo("COM_COL_SVOL");

		parentSecondaryCol
				.addColumn(new SJctrNoSVolLdevIdColumnFromPairVolInfo(
						"COM_COL_SVOL_LDEVID"));
		parentSecondaryCol
				.addColumn(new SJctrSVolLdevNameColumnFromPairVolInfo(
						"COM_COL_SVOL_LDEVNAME"));
		if (!SJctrDataController.isHM()) {
			parentSecondaryCol
					.addColumn(new SJctrNoSVolEmulationTypeColumnFromPairVolInfo(
							"COM_COL_SVOL_EMUTYPE"));
		}
		parentSecondaryCol
				.addColumn(new SJctrNoSVolCapacityColumnFromPairVolInfo(
						"COM_COL_SVOL_LDEVCAP"));

		parentSecondaryCol
				.addColumn(new SJctrNoSVolClprColumnFromPairVolInfo(
						"COM_COL_SVOL_CLPR"));
		
		//Pool名
		addColumn(new SJctrPoolNameColumnFromPairVolInfo(
				"COM_COL_QS_POOLNAME"));

		addColumn(new SJctrMirrorUnitColumnFromPairVolInfo(
				"COM_COL_MU"));
		// The key given here is the one used for the secondary LDEV ID column above, not the
		// primary one, so the two strings change together.
		setPrimaryColumn("COM_COL_SVOL_LDEVID");
		setPrimaryClass(SJmoLocalReplicationPairVolInfo.class);
	}

	/**
	 * Plain accessor; no column in this table depends on the value.
	 */
	public short getSplittype() {
		return splittype;
	}

	public void setSplittype(short splittype) {
		this.splittype = splittype;
	}

}
