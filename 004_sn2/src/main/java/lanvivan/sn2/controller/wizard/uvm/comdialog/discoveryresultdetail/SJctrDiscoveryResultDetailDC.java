/*
 * Backs a close-only dialog that lists the logical paths of external volumes in one table.
 * getModelDirect requests volume and path group data on top of the requests of the two registered
 * managers, physical path and target port. Public getters expose the volumes to show, the two
 * managers, and getdummyPath, which builds a placeholder logical path for a position.
 */
package lanvivan.sn2.controller.wizard.uvm.comdialog.discoveryresultdetail;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import lanvivan.serverux.dataimpl.EXDLogicalPath;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.uvm.com.SJctrUvmDialogDataController;
import lanvivan.sn2.controller.wizard.uvm.com.manager.SJctrPhysicalPathManager;
import lanvivan.sn2.controller.wizard.uvm.com.manager.SJctrTargetPortManager;
import lanvivan.sn2.model.connector.kind.SJmoGetExDVirtualPgInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetExdPathGroupInfoMgr;
import lanvivan.sn2.model.data.exdevice.SJmoExdPathGroupInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdVolumeInfo;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdPathGroupInfoMgr;

/**
 * 外部ボリュームの検出結果の詳細ダイアログの DC<br>
 * 外部ボリューム（開く画面がキャッシュの KEY_VOLUMES に置いたもの、無い場合はすべての外部ボリューム）の論理パスを
 * 表 "COM_TABLE" に1本1行で示す。ボリュームに無い位置の論理パスは、最初のボリュームのパスグループの同じ位置の
 * 物理パスのダミーで示す。
 */
public class SJctrDiscoveryResultDetailDC extends SJctrUvmDialogDataController {

	/** 画面ID */
	private static final int DISP_ID = 0x0200A00B;

	/** キャッシュのキー：示す外部ボリューム（SJmoExdVolumeInfo） */
	public static final String KEY_VOLUMES = "DISCOVERY_RESULT_VOLUMES";

	/**
	 * コンストラクタ
	 */
	public SJctrDiscoveryResultDetailDC() {
		super(DISP_ID);
		addDataObjectModel("COM_TABLE", new SJctrDiscoveryResultDetailTableModel());
		addDataObjectModel("COM_FOOTER", new SJctrFooterDataModel(SJctrFooterDataModel.BGO_CLOSE));
		addManager(SJctrPhysicalPathManager.class);
		addManager(SJctrTargetPortManager.class);
	}

	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect() {
		Set<SJctrGetDirectWrapper> set = super.getModelDirect();
		// Adds the volume data that serves as the fallback when KEY_VOLUMES is not cached, and the
		// path group data that getdummyPath reads.
		set.addAll(SJctrGetDirectWrapper.ofKinds(new SJmoGetExDVirtualPgInfo(), new SJmoGetExdPathGroupInfoMgr()));
		return set;
	}

	/**
	 * 示す外部ボリュームを取得する
	 * @return 外部ボリューム
	 */
	public List<?> getExtLunInfoTableBasicDataList() {
		List<?> vols = getCache(KEY_VOLUMES);
		if (vols == null) {
			// A cache entry under KEY_VOLUMES wins even when it is an empty list; only a null
			// entry falls back to all fetched volumes.
			vols = getCache(SJmoGetExDVirtualPgInfo.class);
		}
		return vols == null ? new ArrayList<Object>() : vols;
	}

	public SJctrPhysicalPathManager getPhysicalPathManager() {
		return getManager(SJctrPhysicalPathManager.class);
	}

	public SJctrTargetPortManager getTargetPortManager() {
		return getManager(SJctrTargetPortManager.class);
	}

	/**
	 * 論理パスのダミー（最初のボリュームのパスグループの index の位置の物理パス）を取得する
	 * @param index 論理パスの位置
	 * @return 論理パス（その位置に物理パスが無い場合 null）
	 */
	public Object getdummyPath(int index) {
		List<?> vols = getExtLunInfoTableBasicDataList();
		List<?> mgrs = getCache(SJmoGetExdPathGroupInfoMgr.class);
		// Returns null when there are no volumes to show or no fetched path group data.
		if (vols.isEmpty() || mgrs == null || mgrs.isEmpty()) {
			return null;
		}
		// The placeholder always uses the first volume's path group, whichever volume the row
		// belongs to.
		int groupId = ((SJmoExdVolumeInfo) vols.get(0)).getRmiExdVolumeInfo().iPathGroupID;
		for (SJmoExdPathGroupInfo group : ((SJmoExdPathGroupInfoMgr) mgrs.get(0)).getAlExdPathGroupInfo()) {
			int[] paths = group.getRmiExdPathGroupInfo().referAllPhysicalPathList();
			// An entry of -1 is treated like an index past the end and yields no placeholder; e.g.
			// a list {5, -1} gives physical path id 5 for index 0, and null for index 1 and 2.
			if (group.getRmiExdPathGroupInfo().getPathGroupID() == groupId && index < paths.length && paths[index] != -1) {
				EXDLogicalPath dummy = new EXDLogicalPath();
				// Only iPhysicalPathID is set, so every other field keeps the default of a new
				// EXDLogicalPath.
				dummy.iPhysicalPathID = paths[index];
				return dummy;
			}
		}
		return null;
	}
}
