/*
 * Base for the per-tier summary values. makeDataObject finds the cached pool detail for the cached
 * pool index and pairs each of its tiers by position with the monitor result at the same position.
 * It stores the subclass's display string under COM_TIER1, COM_TIER2 and so on. sum and percent
 * give subclasses a monitor's page and I/O totals and a percent string.
 */
package lanvivan.sn2.controller.wizard.pbtsm.tierproperty;

import java.util.ArrayList;
import java.util.List;

import lanvivan.serverux.dataimpl.PbTSMFrequencyDistributionPlotInfo;
import lanvivan.serverux.dataimpl.TierInfoPerPbTSMMonitor;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.wizard.pbtsm.com.SJctrPbTsmGuidance;
import lanvivan.sn2.controller.wizard.pbtsm.com.SJctrPbTsmUtility;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolTierInfo;

/**
 * 階層プロパティのサマリの階層ごとの値（管理データ COM_TIER1、COM_TIER2、…）の基底クラス<br>
 * 階層はキャッシュのプール（SJctrPbTsmUtility.KEY_POOL_INDEX）の階層で、監視結果は同じ順の階層のもの。
 */
public abstract class SJctrTierValueDataModel extends SJctrSimpleDataModel {

	@Override
	protected void makeDataObject() {
		SJmoPoolDetail pool = (SJmoPoolDetail) SJctrPbTsmUtility.getCtrlCacheModelData(getDataController(), SJmoGetPoolDetail.class,
				SJctrPbTsmUtility.getPoolIndex(getDataController()));
		TierInfoPerPbTSMMonitor[] monitors = SJctrPbTsmUtility.getPbtsmInfo(getDataController()).getTierInfoPerPbTSMMonitor();
		// With no matching pool detail, no tier values are set.
		List<SJmoPoolTierInfo> tiers = pool == null ? new ArrayList<SJmoPoolTierInfo>() : pool.getAlTierInfo();
		for (int i = 0; i < tiers.size(); i++) {
			// Keys are 1-based, so the third tier is stored as COM_TIER3. A tier past the end of
			// the monitor array, or with no array at all, gets a null monitor.
			getManageData().setData("COM_TIER" + (i + 1), toDispString(tiers.get(i), monitors != null && i < monitors.length ? monitors[i] : null));
		}
	}

	/**
	 * 階層の値を表示文字列にする
	 * @param tier		プールの階層
	 * @param monitor	階層の監視結果（無い場合 null）
	 * @return 表示文字列
	 */
	protected abstract String toDispString(SJmoPoolTierInfo tier, TierInfoPerPbTSMMonitor monitor);

	/**
	 * 監視結果のページ数と I/O の合計を取得する
	 * @param monitor 階層の監視結果（null は 0）
	 * @return {ページ数, I/O}
	 */
	protected static long[] sum(TierInfoPerPbTSMMonitor monitor) {
		long[] sum = new long[2];
		// A null monitor, or one with no plots, gives {0, 0}, which lets subclasses treat the tier
		// as having no data.
		for (PbTSMFrequencyDistributionPlotInfo plot : monitor == null || monitor.getObjFrequencyDistributionPlotInfo() == null
				? new PbTSMFrequencyDistributionPlotInfo[0] : monitor.getObjFrequencyDistributionPlotInfo()) {
			sum[0] += plot.getLSumPage();
			sum[1] += plot.getLSumIO();
		}
		return sum;
	}

	/**
	 * 百分率の表示文字列
	 */
	protected String percent(long value) {
		return value + SJctrPbTsmGuidance.getPbTsmGuidanceStr(getComUtility(), SJctrPbTsmGuidance.PERCENT);
	}
}
