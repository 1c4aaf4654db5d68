/*
 * Sets up the connection-target tab of the remote connections screen with the shared summary, a
 * table of remote connections and a four-action menu. The table reads the remote replication RCU
 * manager and expands it into one row per RCU entry. Each row shows the remote serial number, the
 * CU and the path count.
 */
package lanvivan.sn2.controller.topwindow.replication.connections.to;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.topwindow.replication.connections.SJctrRemoteConnectionsSummaryModel;
import lanvivan.sn2.controller.com.model.SJctrRowActionMenuModel;
import lanvivan.sn2.controller.wizard.replication.remote.addremoteconn.SJctrItemSelectListenerAddRemoteConnection;
import lanvivan.sn2.controller.wizard.replication.remote.addremotepaths.SJctrItemSelectListenerAddRemotePaths;
import lanvivan.sn2.controller.wizard.replication.remote.editremotereplicaopts.SJctrItemSelectListenerEditRemoteReplicaOpts;
import lanvivan.sn2.controller.wizard.replication.remote.removeremotepaths.SJctrItemSelectListenerRemoveRemotePaths;
import lanvivan.sn2.model.connector.kind.SJmoGetRemoteReplicationMRCUInfoMgr;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationRCUInfo;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoRemoteReplicationMRCUInfoMgr;

/**
 * リモート接続の画面の「接続先（直接起動 "V36-1"）」タブの DC<br>
 * リモート接続のサマリ "COM_SUMMARY"（SJctrRemoteConnectionsSummaryModel）、接続先の接続の表 "COM_TABLE" と、
 * 接続の追加、パスの追加・削除（選んだ接続1つ）、リモートレプリカのオプションの編集のアクションメニュー
 * "COM_ACTION_MENU" を持つ。
 */
public class SJctrRemoteConnectionsToDC extends SJctrDataController {

	/** サマリのキー */
	public static final String KEY_SUMMARY = "COM_SUMMARY";

	/**
	 * Every menu row names this same authorization class, held by name as a string.
	 */
	private static final String AUTHORIZE = "lanvivan.sn2.controller.com.SJctrDefaultAuthorize";

	/**
	 * コンストラクタ
	 */
	public SJctrRemoteConnectionsToDC() {
		super(9217);
		addDataObjectModel(KEY_SUMMARY, new SJctrRemoteConnectionsSummaryModel());
		addDataObjectModel("COM_TABLE", new ConnectionsTableModel());
		// Each row names an action key, the shared authorization class and the listener class for
		// the action; the add and remove path rows carry 2 in the integer slot where the other two
		// carry 0.
		addDataObjectModel("COM_ACTION_MENU", new SJctrRowActionMenuModel(new Object[][] {
			{ null, null, "ACT_ADD_REMOTE_CONN", null, "ADD_REMOTE_CONN", null, null, null, null,
				AUTHORIZE, SJctrItemSelectListenerAddRemoteConnection.class.getName(), "ACT_ADD_REMOTE_CONN", 0, null, null },
			{ null, null, "ACT_ADD_REMOTE_PATHS", null, "ADD_REMOTE_PATHS", null, null, null, null,
				AUTHORIZE, SJctrItemSelectListenerAddRemotePaths.class.getName(), "ACT_ADD_REMOTE_PATHS", 2, null, null },
			{ null, null, "ACT_REMOVE_REMOTE_PATHS", null, "REMOVE_REMOTE_PATHS", null, null, null, null,
				AUTHORIZE, SJctrItemSelectListenerRemoveRemotePaths.class.getName(), "ACT_REMOVE_REMOTE_PATHS", 2, null, null },
			{ null, null, "ACT_EDIT_REMOTE_REPLICA_OPTS", null, "EDIT_REMOTE_REPLICA_OPTS", null, null, null, null,
				AUTHORIZE, SJctrItemSelectListenerEditRemoteReplicaOpts.class.getName(), "ACT_EDIT_REMOTE_REPLICA_OPTS", 0, null, null },
		}));
	}

	/**
	 * 接続先の接続の表（行は SJmoRemoteReplicationRCUInfo：システム単位、CU 単位の順。製番、接続先 CU、パスの数）
	 */
	static class ConnectionsTableModel extends SJctrTableDataModel {

		@Override
		protected void initTable() {
			addColumn(new SJctrColumn("COM_COL_RMT_SERIAL") {
				@Override
				public String toDispString(List<?> dataList) {
					return ((SJmoRemoteReplicationRCUInfo) dataList.get(0)).getStrSN();
				}
			});
			addColumn(new SJctrColumn("COM_COL_RMT_CU") {
				@Override
				public String toDispString(List<?> dataList) {
					SJmoRemoteReplicationRCUInfo rcu = (SJmoRemoteReplicationRCUInfo) dataList.get(0);
					// An RCU whose getICUFree() is 1 shows "-" in place of a CU; any other value
					// shows the CU through toHexString.
					return rcu.getICUFree() == 1 ? "-" : SJctrComUtility.toHexString(rcu.getSCu(), 2, true);
				}
			});
			addColumn(new SJctrColumn("COM_COL_NUM_OF_PATHS") {
				@Override
				public String toDispString(List<?> dataList) {
					// The path count is the size of the RCU's path list, so an RCU with no paths
					// shows 0.
					return Integer.toString(((SJmoRemoteReplicationRCUInfo) dataList.get(0)).getPathInfoList().size());
				}
			});
			setPrimaryColumn("COM_COL_RMT_SERIAL");
			// The primary class is the manager request, whose result getBasicDataList below
			// unpacks into rows.
			setPrimaryClass(SJmoGetRemoteReplicationMRCUInfoMgr.class);
		}

		@Override
		public List<?> getBasicDataList(Class<?> cls) {
			List<?> list = super.getBasicDataList(cls);
			// Other classes, and a null or empty result, pass through unchanged.
			if (cls != SJmoGetRemoteReplicationMRCUInfoMgr.class || list == null || list.isEmpty()) {
				return list;
			}
			// Only the first element, the manager, is read, and its full RCU list becomes the row
			// data; for example, a manager holding three RCU entries gives three rows.
			return ((SJmoRemoteReplicationMRCUInfoMgr) list.get(0)).getAllRCUInfoList();
		}
	}
}
