/*
 * Table model for the pairs chosen in the pair-creation wizard, and the parent of the TC and UR
 * confirm tables. initTable registers six columns, with the local LDEV ID as the key.
 * getinvisibleKeySet hides the mirror ID column for copy types below 2, so that column shows only
 * for types 2 and 3.
 */
package lanvivan.sn2.controller.wizard.replication.remote.createpairs.table;

import java.util.HashSet;
import java.util.Set;

import lanvivan.sn2.controller.com.column.replication.SJctrCopyTypeColumnFromTcPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalLdevIdColumnFromTcPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalLdevNameColumnFromTcPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrMirrorUnitColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteLdevIdColumnFromReplicaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteModelSNoColumnFromTcPairVolInfo;
import lanvivan.sn2.controller.wizard.replication.com.SJctrRcPairTableDataModelBase;
import lanvivan.sn2.model.data.replication.SJmoReplicationPairVolInfo;

/**
 * ペア作成のウィザードの選んだペアの表（ローカルの LDEV、コピー種別、相手側の製番と LDEV、ミラー ID。
 * ミラー ID は UR（コピー種別 2、3）だけ）
 */
public class SJctrCreateTcPairsSelectedTableModel extends SJctrRcPairTableDataModelBase {

	@Override
	protected void initTable() {
		addColumn(new SJctrLocalLdevIdColumnFromTcPairVolInfo("COM_COL_LOCAL_LDEVID"));
		addColumn(new SJctrLocalLdevNameColumnFromTcPairVolInfo("COM_COL_LOCAL_LDEVNAME"));
		addColumn(new SJctrCopyTypeColumnFromTcPairVolInfo("COM_COL_COPYTYPE"));
		addColumn(new SJctrRemoteModelSNoColumnFromTcPairVolInfo("COM_COL_REMOTE_MODEL_SERIAL"));
		addColumn(new SJctrRemoteLdevIdColumnFromReplicaPairVolInfo("COM_COL_REMOTE_LDEVID"));
		addColumn(new SJctrMirrorUnitColumnFromPairVolInfo("COM_COL_MIRROR_ID"));
		// Rows are keyed by local LDEV ID, and each row is a SJmoReplicationPairVolInfo, as the
		// next line sets.
		setPrimaryColumn("COM_COL_LOCAL_LDEVID");
		setPrimaryClass(SJmoReplicationPairVolInfo.class);
	}

	@Override
	protected Set<String> getinvisibleKeySet(int copyType) {
		// A new set is built on each call, so callers may change it. For example, copyType 1 gives
		// {COM_COL_MIRROR_ID}, while copyType 3 gives an empty set, which leaves all six columns
		// visible.
		Set<String> keys = new HashSet<String>();
		if (copyType < 2) {
			keys.add("COM_COL_MIRROR_ID");
		}
		return keys;
	}
}
