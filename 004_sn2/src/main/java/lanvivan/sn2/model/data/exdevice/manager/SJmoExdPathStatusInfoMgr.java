/*
 * Finds the status record of one external physical path by its ID, in a list kept by reference
 * from the constructor.
 */
package lanvivan.sn2.model.data.exdevice.manager;

import java.util.List;

import lanvivan.sn2.model.data.exdevice.SJmoExdPathStatusInfo;

/**
 * 外部物理パスのステータス情報マネージャ
 */
public class SJmoExdPathStatusInfoMgr {

	/** 物理パスのステータス */
	private final List<SJmoExdPathStatusInfo> alExdPathStatusInfo;

	/**
	 * コンストラクタ
	 * @param alExdPathStatusInfo 物理パスのステータス
	 */
	public SJmoExdPathStatusInfoMgr(List<SJmoExdPathStatusInfo> alExdPathStatusInfo) {
		this.alExdPathStatusInfo = alExdPathStatusInfo;
	}

	/**
	 * 物理パスのステータスを取得する
	 * @param physicalPathId 物理パスID
	 * @return ステータス（無い場合は null）
	 */
	public SJmoExdPathStatusInfo getExdPathStatusInfo(int physicalPathId) {
		// Linear scan in list order. With duplicate IDs the first record wins, and no match
		// returns null, so callers must check before use.
		for (SJmoExdPathStatusInfo status : alExdPathStatusInfo) {
			if (status.getRmiExdPathStatusInfo().iPhysicalPathID == physicalPathId) {
				return status;
			}
		}
		return null;
	}
}
