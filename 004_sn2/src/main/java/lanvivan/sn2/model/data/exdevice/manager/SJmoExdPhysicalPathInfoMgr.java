/*
 * Holds the external physical paths and answers lookups by path ID, by initiator port ID and by
 * target port ID. Each lookup is a linear scan over the same list, which is kept by reference. The
 * single lookup returns the first match or null. The two port filters return a new list in input
 * order, or an empty list when nothing matches.
 */
package lanvivan.sn2.model.data.exdevice.manager;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.model.data.exdevice.SJmoExdPhysicalPathInfo;

/**
 * 外部物理パス情報マネージャ
 */
public class SJmoExdPhysicalPathInfoMgr {

	/** 物理パス */
	private final List<SJmoExdPhysicalPathInfo> alExdPhysicalPathInfo;

	/**
	 * コンストラクタ
	 * @param alExdPhysicalPathInfo 物理パス
	 */
	public SJmoExdPhysicalPathInfoMgr(List<SJmoExdPhysicalPathInfo> alExdPhysicalPathInfo) {
		this.alExdPhysicalPathInfo = alExdPhysicalPathInfo;
	}

	/**
	 * 物理パスをすべて取得する
	 * @return 物理パス
	 */
	public List<SJmoExdPhysicalPathInfo> getAlExdPhysicalPathInfo() {
		return alExdPhysicalPathInfo;
	}

	/**
	 * 物理パスを取得する
	 * @param id 物理パスID
	 * @return 物理パス（無い場合は null）
	 */
	public SJmoExdPhysicalPathInfo getExdPhysicalPathInfo(int id) {
		// The first match wins if IDs repeat, and null comes back when there is none, unlike the
		// list queries below, which return an empty list.
		for (SJmoExdPhysicalPathInfo path : alExdPhysicalPathInfo) {
			if (path.getRmiExdPhysicalPathInfo().getId() == id) {
				return path;
			}
		}
		return null;
	}

	/**
	 * イニシエータポートの物理パスを取得する
	 * @param portId イニシエータポートID
	 * @return 物理パス（無い場合は空のリスト）
	 */
	public List<SJmoExdPhysicalPathInfo> getAlPhysicalPathInfoOfInitiatorPortId(int portId) {
		List<SJmoExdPhysicalPathInfo> list = new ArrayList<SJmoExdPhysicalPathInfo>();
		for (SJmoExdPhysicalPathInfo path : alExdPhysicalPathInfo) {
			// Several paths can share one initiator port, so every match is kept rather than
			// stopping at the first one.
			if (path.getRmiExdPhysicalPathInfo().referInitiatorPortId() == portId) {
				list.add(path);
			}
		}
		return list;
	}

	/**
	 * ターゲットポート（外部WWN）の物理パスを取得する
	 * @param targetPortId ターゲットポートID
	 * @return 物理パス（無い場合は空のリスト）
	 */
	public List<SJmoExdPhysicalPathInfo> getAlPhysicalPathInfoOfTargetPortId(int targetPortId) {
		List<SJmoExdPhysicalPathInfo> list = new ArrayList<SJmoExdPhysicalPathInfo>();
		for (SJmoExdPhysicalPathInfo path : alExdPhysicalPathInfo) {
			// Matches on the target port ID the RMI record refers to. A fresh list is returned, so
			// the caller can change it without touching the stored paths.
			if (path.getRmiExdPhysicalPathInfo().referTargetPortId() == targetPortId) {
				list.add(path);
			}
		}
		return list;
	}
}
