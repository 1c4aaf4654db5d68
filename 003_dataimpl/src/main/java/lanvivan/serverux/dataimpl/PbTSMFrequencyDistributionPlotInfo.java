/*
 * Serializable holder for one plot point of a frequency distribution: summed IO count, summed page
 * count and average IO, all as public longs.
 */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * 度数分布のプロット情報クラスです。
 */
public class PbTSMFrequencyDistributionPlotInfo implements Serializable
{
	/** IO数の合計 */
	public long lSumIO;
	/** ページ数の合計 */
	public long lSumPage;
	/** IO数の平均 */
	public long lAverageIO;

	public long getLSumIO(){
		return this.lSumIO;
	}

	public long getLSumPage(){
		return this.lSumPage;
	}

	public long getLAverageIO(){
		return this.lAverageIO;
	}
}
