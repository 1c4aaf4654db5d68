/*
 * Serializable result holder for a frequency distribution: an error code, the monitored period, a
 * page size, tier info per monitoring unit, plot points and an IO-per-hour figure. Callers fill
 * the public fields directly, and each getter returns the field's own reference, so the arrays and
 * dates are shared with the caller.
 */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;
import java.util.Date;

/**
 * 度数分布情報クラスです。
 */
public class POOLgetPbTSMFrequencyDistributionInfo implements Serializable
{
	/** エラーコード */
	public long lErrorCode;
	/** 監視開始日時 */
	public Date monitorStartTime;
	/** 監視終了日時 */
	public Date monitorEndTime;
	/** ページサイズ */
	public long lPageSize;
	/** 監視単位ごとの階層情報 */
	public TierInfoPerPbTSMMonitor[] objTierInfoPerMonitor;
	/** プロット情報 */
	public PbTSMFrequencyDistributionPlotInfo[] objFrequencyDistributionPlotInfo;
	/** 時間あたりのIO数 */
	public long lIOPH;

	public long getLErrorCode(){
		return this.lErrorCode;
	}

	public Date getMonitorStartTime(){
		return this.monitorStartTime;
	}

	public Date getMonitorEndTime(){
		return this.monitorEndTime;
	}

	public long getLPageSize(){
		return this.lPageSize;
	}

	public TierInfoPerPbTSMMonitor[] getObjTierInfoPerMonitor(){
		return this.objTierInfoPerMonitor;
	}

	public PbTSMFrequencyDistributionPlotInfo[] getObjFrequencyDistributionPlotInfo(){
		return this.objFrequencyDistributionPlotInfo;
	}

	public long getLIOPH(){
		return this.lIOPH;
	}
}
