/*
 * Defines the columns of the split-pairs selection table, whose rows are
 * SJmoLocalReplicationPairVolInfo. initTable adds a primary volume group, the copy type, snapshot
 * set and pair status columns, and a secondary volume group, then pool name and mirror unit. It
 * matches SJctrSplitPairsConfirmTableModel except that it has no split type or copy pace columns
 * and no split type field.
 */
package lanvivan.sn2.controller.wizard.replication.local.splitpairs;

import lanvivan.sn2.controller.com.SJctrDataController;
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
import lanvivan.sn2.controller.wizard.replication.com.SJctrPairTableModelBase;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;

public class SJctrSplitPairsTableModel  extends SJctrPairTableModelBase {

	@Override
	protected void initTable() {
		// カラム設定
		SJctrPrimaryColumn parentPrimaryCol = null;
		SJctrSecondaryColumn parentSecondaryCol = null;
		// Each group is added first and then fetched back by its key, so the fetch depends on that
		// order; children are attached to the fetched group.
		addColumn(new SJctrPrimaryColumn("COM_COL_PVOL"));

		// Primary Volume
		parentPrimaryCol = (SJctrPrimaryColumn)super
				.getColumnInfo("COM_COL_PVOL");
		
		parentPrimaryCol
				.addColumn(new SJctrPVolLdevIdColumnFromPairVolInfo(
						"COM_COL_PVOL_LDEVID"));
		parentPrimaryCol
				.addColumn(new SJctrPVolLdevNameColumnFromPairVolInfo(
						"COM_COL_PVOL_LDEVNAME"));
		// When isHM is true, the emulation type column is left out of both groups. The primary
		// group then holds LDEV ID, name, capacity and CLPR, four children instead of five.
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

		// The secondary group uses the NoSVol column classes for ID, emulation type, capacity and
		// CLPR and the SVol class for the name, as the confirmation table does.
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
		
		addColumn(new SJctrPoolNameColumnFromPairVolInfo(
				"COM_COL_QS_POOLNAME"));

		addColumn(new SJctrMirrorUnitColumnFromPairVolInfo(
				"COM_COL_MU"));


		// The row key names the secondary LDEV ID column added above, not the primary one, so both
		// strings change together. The primary class ties the rows to
		// SJmoLocalReplicationPairVolInfo.
		setPrimaryColumn("COM_COL_SVOL_LDEVID");
		setPrimaryClass(SJmoLocalReplicationPairVolInfo.class);
	}

}
