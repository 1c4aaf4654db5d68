/*
 * Filters external-storage objects down to those the user's resource groups allow. Path groups
 * link to physical paths by ID through the physical path manager, and to external volumes through
 * the volume manager. getUsableExdPathGrpInfo accepts a path group only when rsgUtil reports no
 * impossible initiator port among its resolvable physical paths and no impossible parity group
 * among its volumes. getUsableSubsystemInfo keeps a subsystem when at least one of its path groups
 * passes that check. volumesOf maps a path group to its volumes and pgOf maps a volume to its
 * parity group index; both helpers are shared by the filters.
 */
package lanvivan.sn2.controller.com;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.sn2.model.data.device.SJmoPortIndex;
import lanvivan.sn2.model.data.exdevice.SJmoExdPathGroupInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdPhysicalPathInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdSubsystemInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdVolumeInfo;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdPathGroupInfoMgr;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdPhysicalPathInfoMgr;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdVolumeInfoMgr;
import lanvivan.sn2.model.data.volume.SJmoPgIndex;

/**
 * 外部ストレージのユーティリティ<br>
 * 外部パスグループ、物理パス、外部ボリュームのうち、ユーザのリソースグループで使えるものを取り出す。
 * パスグループは、物理パスのイニシエータポートと外部ボリュームのパリティグループがすべて
 * ユーザのリソースグループにある場合に使える。
 */
public class SJctrExtUtility {

	/** 外部ストレージの検出に使うポート属性（3: 外部） */
	public static final Set<Short> DISCOVERY_PORT_ATTR_SET = Collections.unmodifiableSet(
			new HashSet<Short>(Arrays.asList(Short.valueOf((short) 3))));

	/** 外部サブシステムにマッピングするボリューム数の目安（リストの初期容量） */
	public static final int SUBSYSTEM_MAPVOL_MAX = 4096;

	/**
	 * 物理パスを含むパスグループを取り出す
	 * @param pathGrpList		パスグループ
	 * @param physicalPathId	物理パス ID
	 * @return パスグループ
	 */
	public List<SJmoExdPathGroupInfo> getPathGroupListPhysicalPath(List<SJmoExdPathGroupInfo> pathGrpList, int physicalPathId) {
		List<SJmoExdPathGroupInfo> ret = new ArrayList<SJmoExdPathGroupInfo>();
		for (SJmoExdPathGroupInfo pathGrp : pathGrpList) {
			// A path group is added once even if it lists the ID several times, because break
			// leaves the inner loop at the first hit.
			for (int id : pathGrp.getRmiExdPathGroupInfo().referAllPhysicalPathList()) {
				if (id == physicalPathId) {
					ret.add(pathGrp);
					break;
				}
			}
		}
		return ret;
	}

	/**
	 * パスグループの物理パスを重複無く取り出す
	 * @param pathGrpList		パスグループ
	 * @param physicalPathMgr	物理パス
	 * @return 物理パス（パスグループの順、物理パスの無い ID は除く）
	 */
	public List<SJmoExdPhysicalPathInfo> getAllPhysicalPathInfo(List<SJmoExdPathGroupInfo> pathGrpList,
			SJmoExdPhysicalPathInfoMgr physicalPathMgr) {
		// Keying a LinkedHashMap by ID drops paths shared by several groups and keeps first-seen
		// order. For example, groups listing [1,2] and [2,3] give paths 1, 2, 3. IDs the manager
		// does not know are skipped.
		Map<Integer, SJmoExdPhysicalPathInfo> paths = new LinkedHashMap<Integer, SJmoExdPhysicalPathInfo>();
		for (SJmoExdPathGroupInfo pathGrp : pathGrpList) {
			for (int id : pathGrp.getRmiExdPathGroupInfo().referAllPhysicalPathList()) {
				SJmoExdPhysicalPathInfo path = physicalPathMgr.getExdPhysicalPathInfo(id);
				if (path != null) {
					paths.put(Integer.valueOf(id), path);
				}
			}
		}
		return new ArrayList<SJmoExdPhysicalPathInfo>(paths.values());
	}

	/**
	 * パスグループ上の外部ボリュームのうち、パリティグループがユーザのリソースグループにあるものを取り出す
	 * @param rsgUtil		リソースグループユーティリティ
	 * @param pathGrpList	パスグループ
	 * @param exdVolMgr		外部ボリューム
	 * @return 外部ボリューム
	 */
	public List<SJmoExdVolumeInfo> getUsableExdVolInfoonPathGrp(SJctrResourceGroupUtility rsgUtil,
			List<SJmoExdPathGroupInfo> pathGrpList, SJmoExdVolumeInfoMgr exdVolMgr) {
		List<SJmoExdVolumeInfo> ret = new ArrayList<SJmoExdVolumeInfo>();
		for (SJmoExdPathGroupInfo pathGrp : pathGrpList) {
			for (SJmoExdVolumeInfo vol : volumesOf(pathGrp, exdVolMgr)) {
				// Each volume is checked on its own, so one failing volume does not drop the
				// others in its group. getUsableExdPathGrpInfo works differently and rejects the
				// whole group.
				if (rsgUtil.extractImpossiblePg(Collections.singletonList(pgOf(vol))).isEmpty()) {
					ret.add(vol);
				}
			}
		}
		return ret;
	}

	/**
	 * ユーザが使えるパスグループを取り出す
	 * @param rsgUtil			リソースグループユーティリティ
	 * @param pathGrpList		パスグループ
	 * @param physicalPathMgr	物理パス
	 * @param exdVolMgr			外部ボリューム
	 * @return パスグループ
	 */
	public List<SJmoExdPathGroupInfo> getUsableExdPathGrpInfo(SJctrResourceGroupUtility rsgUtil,
			List<SJmoExdPathGroupInfo> pathGrpList, SJmoExdPhysicalPathInfoMgr physicalPathMgr,
			SJmoExdVolumeInfoMgr exdVolMgr) {
		List<SJmoExdPathGroupInfo> ret = new ArrayList<SJmoExdPathGroupInfo>();
		for (SJmoExdPathGroupInfo pathGrp : pathGrpList) {
			List<SJmoPortIndex> ports = new ArrayList<SJmoPortIndex>();
			// This reuses getAllPhysicalPathInfo on a one-element list. Unresolvable path IDs add
			// no port, and a repeated path ID adds its port once.
			for (SJmoExdPhysicalPathInfo path : getAllPhysicalPathInfo(Collections.singletonList(pathGrp), physicalPathMgr)) {
				ports.add(new SJmoPortIndex(path.getRmiExdPhysicalPathInfo().referInitiatorPortId()));
			}
			List<SJmoPgIndex> pgs = new ArrayList<SJmoPgIndex>();
			for (SJmoExdVolumeInfo vol : volumesOf(pathGrp, exdVolMgr)) {
				pgs.add(pgOf(vol));
			}
			// Both checks must report no impossible items. The port check runs first, and && skips
			// the parity group check when the port check fails.
			if (rsgUtil.extractImpossiblePort(ports).isEmpty() && rsgUtil.extractImpossiblePg(pgs).isEmpty()) {
				ret.add(pathGrp);
			}
		}
		return ret;
	}

	/**
	 * ユーザが使えるパスグループを 1 つ以上持つ外部サブシステムを取り出す
	 * @param rsgUtil			リソースグループユーティリティ
	 * @param subsystemList		外部サブシステム
	 * @param pathGroupMgr		パスグループ
	 * @param physicalPathMgr	物理パス
	 * @param exdVolMgr			外部ボリューム
	 * @return 外部サブシステム
	 */
	public List<SJmoExdSubsystemInfo> getUsableSubsystemInfo(SJctrResourceGroupUtility rsgUtil,
			List<SJmoExdSubsystemInfo> subsystemList, SJmoExdPathGroupInfoMgr pathGroupMgr,
			SJmoExdPhysicalPathInfoMgr physicalPathMgr, SJmoExdVolumeInfoMgr exdVolMgr) {
		List<SJmoExdSubsystemInfo> ret = new ArrayList<SJmoExdSubsystemInfo>();
		for (SJmoExdSubsystemInfo subsystem : subsystemList) {
			List<SJmoExdPathGroupInfo> pathGrps = pathGroupMgr.getAlPathGroupInfoOfSubsystemId(
					subsystem.getRmiExdSubsystemInfo().iSubsystemID);
			// The full usable path group list is built for each subsystem, building new port and
			// parity group lists per group, but only whether it is empty is used.
			if (!getUsableExdPathGrpInfo(rsgUtil, pathGrps, physicalPathMgr, exdVolMgr).isEmpty()) {
				ret.add(subsystem);
			}
		}
		return ret;
	}

	/**
	 * パスグループ上の外部ボリューム
	 */
	private static List<SJmoExdVolumeInfo> volumesOf(SJmoExdPathGroupInfo pathGrp, SJmoExdVolumeInfoMgr exdVolMgr) {
		// This expects the manager to return a non-null holder for the path group's ID, since the
		// holder's list is read directly.
		return exdVolMgr.getExdVolumeInfoOnPathGroup(pathGrp.getRmiExdPathGroupInfo().getPathGroupID()).getAlExdVolumeInfo();
	}

	/**
	 * 外部ボリュームのパリティグループ
	 */
	private static SJmoPgIndex pgOf(SJmoExdVolumeInfo vol) {
		// Builds a new SJmoPgIndex from the volume's FB4 and PG numbers, which is the form
		// extractImpossiblePg takes.
		SJmoPgIndex pg = new SJmoPgIndex();
		pg.setFB4(vol.getRmiExdVolumeInfo().getIFB4());
		pg.setPG(vol.getRmiExdVolumeInfo().getIPG());
		return pg;
	}
}
