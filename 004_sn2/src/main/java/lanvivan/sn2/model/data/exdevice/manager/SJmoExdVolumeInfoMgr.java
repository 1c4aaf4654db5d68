/*
 * Groups external volumes by path group ID once, at construction, so each later lookup is a single
 * map get.
 */
package lanvivan.sn2.model.data.exdevice.manager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.model.data.exdevice.SJmoExdVolumeInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdVolumeInfoOnPathGroup;

/**
 * 外部ボリューム情報マネージャ
 */
public class SJmoExdVolumeInfoMgr {

	/** パスグループIDごとの外部ボリューム */
	private final Map<Integer, SJmoExdVolumeInfoOnPathGroup> volumeOnPathGroup =
		new HashMap<Integer, SJmoExdVolumeInfoOnPathGroup>();

	/**
	 * コンストラクタ
	 * @param volumes 外部ボリューム
	 */
	public SJmoExdVolumeInfoMgr(List<SJmoExdVolumeInfo> volumes) {
		for (SJmoExdVolumeInfo vol : volumes) {
			// computeIfAbsent creates the group holder the first time an ID is seen and keeps
			// input order within each group. For example, path group IDs 3, 5, 3 give 3 → [v1, v3]
			// and 5 → [v2].
			volumeOnPathGroup.computeIfAbsent(vol.getRmiExdVolumeInfo().iPathGroupID,
					id -> new SJmoExdVolumeInfoOnPathGroup()).getAlExdVolumeInfo().add(vol);
		}
	}

	/**
	 * パスグループ上の外部ボリュームを取得する
	 * @param pathGroupId パスグループID
	 * @return 外部ボリューム（ボリュームの無いパスグループは空の情報）
	 */
	public SJmoExdVolumeInfoOnPathGroup getExdVolumeInfoOnPathGroup(int pathGroupId) {
		SJmoExdVolumeInfoOnPathGroup onPathGroup = volumeOnPathGroup.get(pathGroupId);
		// An unknown ID gets a fresh empty holder that is not stored in the map. Callers never see
		// null, but anything added to that holder is lost.
		return onPathGroup != null ? onPathGroup : new SJmoExdVolumeInfoOnPathGroup();
	}
}
