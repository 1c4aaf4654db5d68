/*
 * Data controller for the remote replication mirror view, holding a table of journal mirrors and a
 * one-entry action menu for assigning remote command devices. The table flattens the mirrors of
 * every journal group in the first journal group manager into rows. The remote command device
 * column builds its text by looking up each mirror's journal group in that same manager.
 */
package lanvivan.sn2.controller.topwindow.replication.remote.mirrors;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.SJctrRowActionMenuModel;
import lanvivan.sn2.controller.wizard.replication.remote.assignrcmddevs.SJctrItemSelectListenerAssignRcmdDevs;
import lanvivan.sn2.model.connector.kind.SJmoGetUniversalReplicatorJnlGrpMgr;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrp;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrpMirror;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoUniversalReplicatorJnlGrpMgr;

/**
 * リモートレプリケーションのミラーの画面（ジャーナルのミラーの表 COM_TABLE と、リモートコマンドデバイスの
 * 割り当てのアクションメニュー COM_ACTION_MENU）
 */
public class SJctrRemoteReplicationMirrorsDC extends SJctrDataController {

	private static final int DISP_ID = 0x1039;

	public SJctrRemoteReplicationMirrorsDC() {
		super(DISP_ID);
		addDataObjectModel("COM_TABLE", new MirrorsTableModel());
		// The single entry gives its authorize class as a literal class name, while the listener
		// class name comes from getName.
		addDataObjectModel("COM_ACTION_MENU", new SJctrRowActionMenuModel(new Object[][] {
			{ null, null, "ACT_ASSIGN_RCMD_DEVS", null, "ASSIGN_RCMD_DEVS", null, null, null, null,
				"lanvivan.sn2.controller.com.SJctrDefaultAuthorize", SJctrItemSelectListenerAssignRcmdDevs.class.getName(),
				"ACT_ASSIGN_RCMD_DEVS", 1, null, null },
		}));
	}

	/**
	 * ミラーの表（ジャーナル ID、ミラー ID、状態、リモートコマンドデバイス）
	 */
	public static class MirrorsTableModel extends SJctrTableDataModel {

		@Override
		protected void initTable() {
			addColumn(new SJctrColumn("COM_COL_JNL_ID") {
				@Override
				public String toDispString(List<?> dataList) {
					// The journal group ID is formatted by SJctrComUtility.toHexString with the
					// arguments 3 and true. The mirror ID and status columns use plain decimal
					// strings.
					return SJctrComUtility.toHexString(((SJmoUniversalReplicatorJnlGrpMirror) dataList.get(0)).getIJnlGroupId(), 3, true);
				}
			});
			addColumn(new SJctrColumn("COM_COL_MIRROR_ID") {
				@Override
				public String toDispString(List<?> dataList) {
					return Integer.toString(((SJmoUniversalReplicatorJnlGrpMirror) dataList.get(0)).getMirrorId());
				}
			});
			addColumn(new SJctrColumn("COM_COL_STATUS") {
				@Override
				public String toDispString(List<?> dataList) {
					return Integer.toString(((SJmoUniversalReplicatorJnlGrpMirror) dataList.get(0)).getStatus());
				}
			});
			addColumn(new SJctrColumn("COM_COL_RCMD_DEV") {
				@Override
				public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
					// The row object itself is the mirror. modelData must hold a non-empty list
					// under the journal group manager kind; if that entry is missing or empty,
					// this line throws.
					SJmoUniversalReplicatorJnlGrpMirror mirror = (SJmoUniversalReplicatorJnlGrpMirror) index;
					SJmoUniversalReplicatorJnlGrp jnl = ((SJmoUniversalReplicatorJnlGrpMgr) modelData.get(SJmoGetUniversalReplicatorJnlGrpMgr.class).get(0)).getJnlGroup(mirror);
					List<Object> list = new ArrayList<Object>();
					// Returns a one-element list holding the device string, which is built from
					// the mirror, its journal group and the LDEV utility.
					list.add(getTable().getComUtility().getRemoteReplicationUtility().getRemComDeviceString(mirror, jnl,
							getTable().getComUtility().getLdevUtility()));
					return list;
				}
			});
			setPrimaryColumn("COM_COL_JNL_ID");
			// Rows are requested under the manager kind class, and getBasicDataList replaces that
			// result with mirrors.
			setPrimaryClass(SJmoGetUniversalReplicatorJnlGrpMgr.class);
		}

		/**
		 * 行はジャーナルのミラー（ジャーナル、ミラー ID の順）
		 */
		@Override
		public List<?> getBasicDataList(Class<?> cls) {
			List<?> list = super.getBasicDataList(cls);
			// Other classes pass through unchanged, and so does a null or empty manager result.
			if (cls != SJmoGetUniversalReplicatorJnlGrpMgr.class || list == null || list.isEmpty()) {
				return list;
			}
			List<SJmoUniversalReplicatorJnlGrpMirror> mirrors = new ArrayList<SJmoUniversalReplicatorJnlGrpMirror>();
			// Only the first manager is read. Mirrors keep journal group order, then each group's
			// own mirror order: group A with mirrors 0 and 1 and group B with mirror 0 give the
			// rows A0, A1, B0.
			for (SJmoUniversalReplicatorJnlGrp jnl : ((SJmoUniversalReplicatorJnlGrpMgr) list.get(0)).getJnlGroupList()) {
				mirrors.addAll(jnl.getMirrors());
			}
			return mirrors;
		}
	}
}
