/*
 * Answers the pool-creation screens from two candidate LDEV lists (mainframe and open) and all
 * resource groups. Each query goes through candidates(), which chooses a list by system type and
 * keeps the LDEVs that compare equal to a member of the resource group with the given index.
 * performance() maps each candidate's RAID-level code to a level. Nothing is cached, so every call
 * recomputes its result from the lists held by reference.
 */
package lanvivan.sn2.controller.com.autopoolcfg;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetRsg;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.data.volume.SJmoPgDetail;
import lanvivan.sn2.model.data.volume.SJmoPgLdevInfo;
import lanvivan.sn2.model.data.volume.SJmoPgScatteredInfo;

/**
 * プール作成の自動選択：プールボリュームの候補から、選べるリソースグループ、性能、容量の範囲を求める<br>
 * 候補の性能はその RAID レベル（RAID1 は HIGH、RAID5 は MIDDLE、その他は LOW）で決まる。容量は KB。
 */
public class SJcAutoPoolConfig {

	/** システム種別 */
	public enum systemtype {
		MF, OPEN
	}

	/** プール種別 */
	public enum pooltype {
		HDP, HDT
	}

	/** プールの性能 */
	public enum performancelevel_pool {
		HIGH, MIDDLE, LOW
	}

	/**
	 * 容量の範囲（KB）
	 */
	public static class LimitsOfCapacity {
		private final long lowerLimit;
		private final long upperLimit;

		public LimitsOfCapacity(long lowerLimit, long upperLimit) {
			this.lowerLimit = lowerLimit;
			this.upperLimit = upperLimit;
		}

		public long getLowerLimit() {
			return lowerLimit;
		}

		public long getUpperLimit() {
			return upperLimit;
		}
	}

	/**
	 * These are the caller's lists, not copies, so later changes to them show up in the next
	 * query.
	 */
	private final List<SJmoLdevDetail> opLdevs;
	private final List<SJmoLdevDetail> mfLdevs;
	private final SJmoRSGgetAllRsgs allRsgs;

	/**
	 * コンストラクタ
	 * @param opLdevs		オープンの候補
	 * @param mfLdevs		メインフレームの候補
	 * @param pgDetails		パリティグループ（候補の RAID レベルで足りるため使わない）
	 * @param pgLdevInfos	パリティグループの LDEV（使わない）
	 * @param pgScattered	パリティグループの連結（使わない）
	 * @param allRsgs		全リソースグループ
	 */
	public SJcAutoPoolConfig(List<SJmoLdevDetail> opLdevs, List<SJmoLdevDetail> mfLdevs, List<SJmoPgDetail> pgDetails,
			List<SJmoPgLdevInfo> pgLdevInfos, List<SJmoPgScatteredInfo> pgScattered, SJmoRSGgetAllRsgs allRsgs) {
		this.opLdevs = opLdevs;
		this.mfLdevs = mfLdevs;
		this.allRsgs = allRsgs;
	}

	/**
	 * 候補のあるリソースグループを取得する
	 * @param type システム種別
	 * @return リソースグループID（ID の順）
	 */
	public List<Integer> getAvailableRSGList(systemtype type) {
		// The order follows allRsgs.getRsgs(); a group is listed when candidates() finds anything
		// for its index, and the result holds its ID, not its index.
		List<Integer> list = new ArrayList<Integer>();
		for (SJmoRSGgetRsg rsg : allRsgs.getRsgs()) {
			if (!candidates(type, rsg.getRsgInfo().getIndex()).isEmpty()) {
				list.add(rsg.getRsgInfo().getRsgId());
			}
		}
		return list;
	}

	/**
	 * リソースグループの候補の性能を取得する
	 * @param type	システム種別
	 * @param rsgIndex	リソースグループのインデックス
	 * @param pool	プール種別
	 * @return 性能（高い順）
	 */
	public List<performancelevel_pool> getAvailablePerformanceOfPool(systemtype type, int rsgIndex, pooltype pool) {
		// A set removes duplicates, and walking values() in declaration order then yields HIGH,
		// MIDDLE, LOW regardless of candidate order; no candidates gives an empty list.
		Set<performancelevel_pool> set = new HashSet<performancelevel_pool>();
		for (SJmoLdevDetail ldev : candidates(type, rsgIndex)) {
			set.add(performance(ldev));
		}
		List<performancelevel_pool> list = new ArrayList<performancelevel_pool>();
		for (performancelevel_pool level : performancelevel_pool.values()) {
			if (set.contains(level)) {
				list.add(level);
			}
		}
		return list;
	}

	/**
	 * 性能ごとの容量の範囲（下限は最小の候補、上限は候補の合計。候補の無い性能は 0 と 0）を取得する
	 * @param type		システム種別
	 * @param rsgIndex	リソースグループのインデックス
	 * @param pool		プール種別
	 * @param levels	性能
	 * @return 容量の範囲（性能の順）
	 */
	public List<LimitsOfCapacity> getAvailableLimitsOfCapacity(systemtype type, int rsgIndex, pooltype pool, List<performancelevel_pool> levels) {
		List<LimitsOfCapacity> list = new ArrayList<LimitsOfCapacity>();
		List<SJmoLdevDetail> candidates = candidates(type, rsgIndex);
		for (performancelevel_pool level : levels) {
			long lower = 0;
			long upper = 0;
			for (SJmoLdevDetail ldev : candidates) {
				if (performance(ldev) == level) {
					// Half the LBA count gives the KB figure this class uses. For example, HIGH
					// candidates of 2000, 4000 and 1000 blocks become 1000, 2000 and 500 KB, so
					// the range is lower 500 and upper 3500.
					long kb = ldev.getLLDEVLBASize() / 2;
					// Zero stands for "no candidate yet", so the first match sets lower directly.
					lower = lower == 0 ? kb : Math.min(lower, kb);
					upper += kb;
				}
			}
			// One entry is added per requested level, even for levels without candidates, so the
			// result lines up with the levels argument.
			list.add(new LimitsOfCapacity(lower, upper));
		}
		return list;
	}

	/**
	 * リソースグループ（インデックスで指す）に属する候補
	 */
	private List<SJmoLdevDetail> candidates(systemtype type, int rsgIndex) {
		List<SJmoLdevDetail> list = new ArrayList<SJmoLdevDetail>();
		for (SJmoRSGgetRsg rsg : allRsgs.getRsgs()) {
			if (rsg.getRsgInfo().getIndex() == rsgIndex) {
				// An LDEV is added once for each matching member it equals, so duplicate members
				// or groups that share an index repeat it.
				for (SJmoLdevDetail ldev : type == systemtype.MF ? mfLdevs : opLdevs) {
					for (SJmoLdevIndex member : rsg.getAlLdev()) {
						if (member.compareTo(ldev) == 0) {
							list.add(ldev);
						}
					}
				}
			}
		}
		return list;
	}

	private static performancelevel_pool performance(SJmoLdevDetail ldev) {
		// Only the codes listed map to HIGH or MIDDLE; any other code, including unknown ones,
		// falls to LOW.
		switch (ldev.getIRaidLevel()) {
		case 0x2002:
			return performancelevel_pool.HIGH;
		case 0x2005:
		case 0x2006:
			return performancelevel_pool.MIDDLE;
		default:
			return performancelevel_pool.LOW;
		}
	}
}
