/*
 * Table of the snapshot pairs in which the LDEV is the primary volume: initTable sets mirror unit,
 * snapshot group and pool name columns, and getRows returns the pairs whose copy type is
 * COPY_TYPE_SNAPSHOT.
 */
package lanvivan.sn2.controller.topwindow.comdialog.ldevproperties;

import java.util.List;

import lanvivan.sn2.controller.com.column.replication.SJctrMirrorUnitColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPoolNameColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrSnapshotSetColumnFromPairVolInfo;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.controller.topwindow.comdialog.ldevproperties.data.SJctrLdevPropertiesData;

/**
 * LDEV のプロパティのスナップショットペアの表（行は SJmoLocalReplicationPairVolInfo）
 */
public class SJctrLdevPropertiesPairTableModelSS extends SJctrLdevPropertiesTableModel {

	@Override
	protected void initTable() {
		addColumn(new SJctrMirrorUnitColumnFromPairVolInfo("COM_COL_MU"));
		addColumn(new SJctrSnapshotSetColumnFromPairVolInfo("COM_COL_SNAPSHOT_GROUP"));
		addColumn(new SJctrPoolNameColumnFromPairVolInfo("COM_COL_QS_POOLNAME"));
		setPrimaryColumn("COM_COL_MU");
		// Rows are whole pair objects, not volume indexes, so the primary class is the pair type.
		setPrimaryClass(SJmoLocalReplicationPairVolInfo.class);
	}

	@Override
	protected List<?> getRows(SJctrLdevPropertiesData data) {
		return data.getSsPairs();
	}
}
