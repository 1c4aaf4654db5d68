/*
 * Shared helpers for the tier properties screens, built around a data controller's cache.
 * readPbtsmInfo fetches the tier monitor results from the storage side through a key-value request
 * and turns the record for one pool into a frequency distribution object. SJctrTierPropertiesDC
 * caches that object under KEY_PBTSM_INFO, and getPbtsmInfo reads it back. The screen ID, pool
 * index and LDEV index getters each take the first element of the list cached under their key. The
 * other methods format pools, LDEVs, tiering policies and capacities for display, giving "-" for a
 * null input.
 */
package lanvivan.sn2.controller.wizard.pbtsm.com;

import java.util.Date;
import java.util.List;

import com.elbelio.lanvivan.data.SanObject;

import lanvivan.serverux.dataimpl.POOLgetPbTSMFrequencyDistributionInfo;
import lanvivan.serverux.dataimpl.PbTSMFrequencyDistributionPlotInfo;
import lanvivan.serverux.dataimpl.TierInfoPerPbTSMMonitor;
import lanvivan.sn2.controller.com.SJctrCapacityUtility;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.column.SJctrLdevDetailColumn;
import lanvivan.sn2.controller.wizard.pbtsm.tierproperty.SJctrPbTSMFrequencyDistributionInfo;
import lanvivan.sn2.model.data.group.SJmoPoolIndex;
import lanvivan.sn2.model.data.group.SJmoPoolNameInfo;
import lanvivan.sn2.model.data.group.SJmoPoolTieringPolicy;
import lanvivan.sn2.model.data.util.SJmoKeyValueUtility;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.data.volume.SJmoLdevNicknameInfo;

/**
 * 階層プロパティ（階層再配置の監視）の画面の共通処理<br>
 * 画面のキャッシュ：開いた画面のID（KEY_AGENCY_SCREEN_ID、2305 はプールの画面）、プール（KEY_POOL_INDEX）
 * または LDEV（KEY_LDEV_INDEX）、プールの頻度分布（KEY_PBTSM_INFO、readPbtsmInfo で読む）。
 */
public class SJctrPbTsmUtility {

	/**
	 * Cache keys; each entry is a list whose first element is the value.
	 */
	public static final String KEY_AGENCY_SCREEN_ID = "KEY_AGENCY_SCREEN_ID";
	public static final String KEY_POOL_INDEX = "KEY_POOL_INDEX";
	public static final String KEY_LDEV_INDEX = "KEY_LDEV_INDEX";
	public static final String KEY_PBTSM_INFO = "KEY_PBTSM_INFO";

	/** ストレージ側の要求：プールの階層の監視結果（tierMonitors） */
	private static final String KV_GET_TIER_MONITORS = "SN2getTierMonitors";

	/** エラーの機能ID（プール）とモジュールID */
	private static final int FUNC_POOL = 31;
	private static final int MODULE_CTR = 22;

	/**
	 * エラーを投げる（呼び出し元へは戻らない）
	 * @param code エラーコード
	 */
	public static void SJctrErrorDialog(int code) {
		// The method always throws, so code after a call to it runs only when no error was raised.
		throw new SJctrError(FUNC_POOL, MODULE_CTR, code).createException();
	}

	/**
	 * プールの頻度分布をストレージ側から読む
	 * @param poolId プールID
	 * @return 頻度分布（監視結果の無いプールはエラーコード -1）
	 */
	public static POOLgetPbTSMFrequencyDistributionInfo readPbtsmInfo(int poolId) {
		POOLgetPbTSMFrequencyDistributionInfo info = new POOLgetPbTSMFrequencyDistributionInfo();
		// -1 stays as the result when no monitor record names the pool, so callers can tell the
		// pool had no monitoring data.
		info.lErrorCode = -1;
		// Every record is scanned; if more than one names the pool, the fields of the last one
		// win.
		for (SanObject monitor : SJmoKeyValueUtility.readList(KV_GET_TIER_MONITORS, "tierMonitors")) {
			// A record with no pool field reads as -1, so it matches only a pool ID of -1.
			if (SJmoKeyValueUtility.getInt(monitor, "pool", -1) == poolId) {
				info.lErrorCode = 0;
				// Start and end are read as epoch milliseconds; a missing field gives the epoch
				// itself.
				info.monitorStartTime = new Date(SJmoKeyValueUtility.getLong(monitor, "start", 0));
				info.monitorEndTime = new Date(SJmoKeyValueUtility.getLong(monitor, "end", 0));
				info.lPageSize = SJmoKeyValueUtility.getLong(monitor, "pageSize", 0);
				info.objFrequencyDistributionPlotInfo = toPlots(SJmoKeyValueUtility.getIntArray(monitor, "plots"));
				List<SanObject> tiers = SJmoKeyValueUtility.getList(monitor, "tiers");
				// One tier entry is made per element of the record's tiers list, kept in the same
				// order; SJctrTierValueDataModel pairs these with the pool's tiers by position.
				info.objTierInfoPerMonitor = new TierInfoPerPbTSMMonitor[tiers.size()];
				for (int i = 0; i < tiers.size(); i++) {
					TierInfoPerPbTSMMonitor tier = info.objTierInfoPerMonitor[i] = new TierInfoPerPbTSMMonitor();
					tier.lTierRangeValue = SJmoKeyValueUtility.getLong(tiers.get(i), "rangeValue", 0);
					tier.lTierRangeDelta = SJmoKeyValueUtility.getLong(tiers.get(i), "rangeDelta", 0);
					tier.objFrequencyDistributionPlotInfo = toPlots(SJmoKeyValueUtility.getIntArray(tiers.get(i), "plots"));
				}
			}
		}
		return info;
	}

	/**
	 * プロット（ページ数、平均 I/O、I/O の合計の組の並び）
	 */
	private static PbTSMFrequencyDistributionPlotInfo[] toPlots(int[] values) {
		// Values come in triples, so integer division drops a trailing partial group: 7 values
		// give 2 plots, and the seventh value is ignored.
		PbTSMFrequencyDistributionPlotInfo[] plots = new PbTSMFrequencyDistributionPlotInfo[values.length / 3];
		for (int i = 0; i < plots.length; i++) {
			plots[i] = new PbTSMFrequencyDistributionPlotInfo();
			// Triple i starts at index 3*i. For i = 1, pages, average I/O and total I/O come from
			// values[3], [4] and [5].
			plots[i].lSumPage = values[i * 3];
			plots[i].lAverageIO = values[i * 3 + 1];
			plots[i].lSumIO = values[i * 3 + 2];
		}
		return plots;
	}

	/**
	 * キャッシュの頻度分布を取得する
	 * @param dc DC
	 * @return 頻度分布（無い場合は空、エラーコード -1）
	 */
	public static SJctrPbTSMFrequencyDistributionInfo getPbtsmInfo(SJctrDataController dc) {
		List<?> list = dc.getCache(KEY_PBTSM_INFO);
		// Only the first cached element is used, and each call wraps it in a new info object.
		return list == null || list.isEmpty() ? new SJctrPbTSMFrequencyDistributionInfo() : new SJctrPbTSMFrequencyDistributionInfo(list.get(0));
	}

	/**
	 * 容量（KB）を単位の数値文字列にする
	 * @param util		共通ユーティリティ
	 * @param capacity	容量（KB）
	 * @param unit		単位
	 * @return 数値文字列
	 */
	public static String getTierCapacity(SJctrComUtility util, long capacity, SJctrCapacityUtility.UNIT unit) {
		SJctrCapacityUtility capUtil = util.getCapacityUtility();
		// The capacity is first read as a KB value, then rendered in the requested unit with the
		// open-volume emulation type.
		return capUtil.toString(capUtil.valueOf(capacity, SJctrCapacityUtility.UNIT.KB), unit, SJctrCapacityUtility.EMUTYPE_OPENV);
	}

	public static int getAgencyScreenId(SJctrDataController dc) {
		// Unboxes the first cached element, so the key must hold an Integer.
		return ((Integer) first(dc, KEY_AGENCY_SCREEN_ID)).intValue();
	}

	public static SJmoPoolIndex getPoolIndex(SJctrDataController dc) {
		return (SJmoPoolIndex) first(dc, KEY_POOL_INDEX);
	}

	public static SJmoLdevIndex getLdevIndex(SJctrDataController dc) {
		return (SJmoLdevIndex) first(dc, KEY_LDEV_INDEX);
	}

	private static Object first(SJctrDataController dc, String key) {
		List<?> list = dc.getCache(key);
		// A missing key and an empty list both give null.
		return list == null || list.isEmpty() ? null : list.get(0);
	}

	/**
	 * 取得したモデルデータからインデックスの一致するものを取得する
	 * @param dc	DC
	 * @param kind	取得種別のクラス
	 * @param index	インデックス
	 * @return データ（無い場合 null）
	 */
	public static Object getCtrlCacheModelData(SJctrDataController dc, Class<?> kind, Object index) {
		// Searches the model data cached under the fetch kind's class for the element whose index
		// matches.
		return SJctrLdevDetailColumn.find(dc.getCache(kind), index);
	}

	/**
	 * プールを表示文字列（名前(ID)）にする
	 * @param pool プール（null は「-」）
	 * @return 表示文字列
	 */
	public static String getPoolNameId(SJmoPoolNameInfo pool) {
		// A pool named P with ID 5 gives "P(5)".
		return pool == null ? "-" : pool.getStrPoolName() + "(" + pool.getPoolId() + ")";
	}

	public static String getLdevName(SJmoLdevNicknameInfo ldev) {
		return ldev == null ? "-" : ldev.getStrNickname();
	}

	public static String getTieringPolicyNameLabel(SJmoPoolTieringPolicy policy) {
		return policy == null ? "-" : policy.getStrPolicyName();
	}
}
