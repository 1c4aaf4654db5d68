/*
 * Serializable holder for one monitoring unit's tier range, its delta and that unit's own plot
 * points; these fill the per-monitor tier array of the frequency-distribution info.
 */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * 監視単位ごとの階層情報クラスです。
 */
public class TierInfoPerPbTSMMonitor implements Serializable
{
	/** 階層範囲 */
	public long lTierRangeValue;
	/** 階層範囲の差分 */
	public long lTierRangeDelta;
	/** プロット情報 */
	public PbTSMFrequencyDistributionPlotInfo[] objFrequencyDistributionPlotInfo;

	public long getLTierRangeValue(){
		return this.lTierRangeValue;
	}

	public long getLTierRangeDelta(){
		return this.lTierRangeDelta;
	}

	public PbTSMFrequencyDistributionPlotInfo[] getObjFrequencyDistributionPlotInfo(){
		return this.objFrequencyDistributionPlotInfo;
	}
}
