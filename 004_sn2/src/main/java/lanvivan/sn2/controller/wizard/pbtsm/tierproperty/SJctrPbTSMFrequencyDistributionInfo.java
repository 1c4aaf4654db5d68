/*
 * Holds one frequency-distribution reply for the tier graph. The constructor that takes an Object
 * copies seven values from either of two RMI reply types, and the public getters then expose them
 * to readers such as SJctrGraphDataModel. Every setter is private, so values are set only during
 * construction. When the argument is null or of another type, the fields keep their defaults of -1
 * or null, and the caller sees those values.
 */
package lanvivan.sn2.controller.wizard.pbtsm.tierproperty;

import java.util.Date;

import lanvivan.serverux.dataimpl.POOLgetPbTSMFrequencyDistributionInfo;
import lanvivan.serverux.dataimpl.POOLgetPbTSMFrequencyDistributionInfoEachLane;
import lanvivan.serverux.dataimpl.PbTSMFrequencyDistributionPlotInfo;
import lanvivan.serverux.dataimpl.TierInfoPerPbTSMMonitor;
import lanvivan.sn2.controller.com.SJctrLogUty;

/**
 * PbTSM頻度分布情報格納クラス
 */
public class SJctrPbTSMFrequencyDistributionInfo {
	/** クラス名 */
	private static final String className = "SJctrPbTSMFrequencyDistributionInfo";
	/** PbTSM監視単位でのエラーコード */
	private long lErrorCode = -1;
	/** 監視開始日時(同一条件におけるパフォーマンス指標の監視開始日時) */
	private Date monitorStartTime = null;
	/** 監視終了日時(同一条件におけるパフォーマンス指標の監視終了日時) */
	private Date monitorEndTime = null;
	/** ボリュームにおけるページサイズ */
	private long lPageSize = -1;
	/** PbTSM監視単位毎の情報(Tier毎の情報) */
	private TierInfoPerPbTSMMonitor[] tierInfoPerPbTSMMonitor = null;
	/** 頻度分布(IO数に基づく特定範囲のマルチTierプール使用ページ数に関する情報) */
	private PbTSMFrequencyDistributionPlotInfo[] pbtsmFrequencyDistributionPlotInfo = null;
	/** IO数が最大になった時点で1分当たりIOを1リクエストタイムのIO数単位に変換した値 */
	private long lIOPH = -1;

	/**
	 * Leaves every field at its default, and because no setter is public, such an instance stays
	 * at -1 and null.
	 */
	public SJctrPbTSMFrequencyDistributionInfo(){
		super();
		// DO NOTHING
	}

	/**
	 * Takes Object so either reply type can be passed in; the type test in setAllData decides
	 * which getters are read.
	 */
	public SJctrPbTSMFrequencyDistributionInfo(Object rmiData){
		super();
		setAllData(rmiData);
	}

	/**
	 * PbTSM監視単位でのエラーコード
	 * @param lErrorCode エラーコード
	 */
	private void setLErrorCode(long lErrorCode){
		this.lErrorCode = lErrorCode;
	}
	/**
	 * PbTSM監視単位でのエラーコード
	 * @return エラーコード
	 */
	public long getLErrorCode(){
		return this.lErrorCode;
	}

	/**
	 * 監視開始日時(同一条件におけるパフォーマンス指標の監視開始日時)
	 * @param dMonitorStartTime
	 */
	private void setMonitorStartTime(Date dMonitorStartTime){
		this.monitorStartTime = dMonitorStartTime;
	}
	/**
	 * 監視開始日時(同一条件におけるパフォーマンス指標の監視開始日時)
	 * @return 監視開始時期
	 */
	public Date getMonitorStartTime(){
		return this.monitorStartTime;
	}

	/**
	 * 監視終了日時(同一条件におけるパフォーマンス指標の監視終了日時)
	 * @param dMonitorEndTime
	 */
	private void setMonitorEndTime(Date dMonitorEndTime){
		this.monitorEndTime = dMonitorEndTime;
	}
	/**
	 * 監視終了日時(同一条件におけるパフォーマンス指標の監視終了日時)
	 * @return 監視終了時期
	 */
	public Date getMonitorEndTime(){
		return this.monitorEndTime;
	}

	/**
	 * ボリュームにおけるページサイズ
	 * @param lPageSize ページサイズ
	 */
	private void setLPageSize(long lPageSize){
		this.lPageSize = lPageSize;
	}
	/**
	 * ボリュームにおけるページサイズ
	 * @return ページサイズ
	 */
	public long getLPageSize(){
		return this.lPageSize;
	}

	/**
	 * PbTSM監視単位毎の情報(Tier毎の情報)
	 * @param tierInfoPerPbTSMMonitor tier毎の情報
	 */
	private void setTierInfoPerPbTSMMonitor(TierInfoPerPbTSMMonitor[] tierInfoPerPbTSMMonitor){
		this.tierInfoPerPbTSMMonitor = tierInfoPerPbTSMMonitor;
	}
	/**
	 * PbTSM監視単位毎の情報(Tier毎の情報)
	 * @return tier毎の情報
	 */
	public TierInfoPerPbTSMMonitor[] getTierInfoPerPbTSMMonitor(){
		// Returns the array reference exactly as it was assigned from the reply.
		return this.tierInfoPerPbTSMMonitor;
	}

	/**
	 * 頻度分布(IO数に基づく特定範囲のマルチTierプール使用ページ数に関する情報)
	 * @param pbtsmFrequencyDistributionPlotInfo 頻度分布(IO数に基づく特定範囲のマルチTierプール使用ページ数に関する情報)
	 */
	private void setPbtsmFrequencyDistributionPlotInfo(PbTSMFrequencyDistributionPlotInfo[] pbtsmFrequencyDistributionPlotInfo){
		this.pbtsmFrequencyDistributionPlotInfo = pbtsmFrequencyDistributionPlotInfo;
	}
	/**
	 * 頻度分布(IO数に基づく特定範囲のマルチTierプール使用ページ数に関する情報)
	 * @return 頻度分布(IO数に基づく特定範囲のマルチTierプール使用ページ数に関する情報)
	 */
	public PbTSMFrequencyDistributionPlotInfo[] getPbtsmFrequencyDistributionPlotInfo(){
		return this.pbtsmFrequencyDistributionPlotInfo;
	}

	/**
	 * IO数が最大になった時点で1分当たりIOを1リクエストタイムのIO数単位に変換した値
	 * @param lIOPH 1分当たりIO/1リクエストタイムのIO数
	 */
	private void setLIOPH(long lIOPH){
		this.lIOPH = lIOPH;
	}
	/**
	 * IO数が最大になった時点で1分当たりIOを1リクエストタイムのIO数単位に変換した値
	 * @return 1分当たりIO/1リクエストタイムのIO数
	 */
	public long getLIOPH(){
		return this.lIOPH;
	}

	/**
	 * rmiインターフェースの返却データ全てを格納
	 * @param param rmiインターフェースの返却データ
	 */
	private void setAllData(Object param){
		String strFuncName = "setAllData";
		if(null != param){
			// Each branch casts to its own reply type and reads the same seven values in the same
			// order, so a change to one branch needs the matching change in the other.
			if(param instanceof POOLgetPbTSMFrequencyDistributionInfo){
				POOLgetPbTSMFrequencyDistributionInfo rmiData = (POOLgetPbTSMFrequencyDistributionInfo)param;
				// エラーコード
				setLErrorCode(rmiData.getLErrorCode());
				// 監視開始日時
				setMonitorStartTime(rmiData.getMonitorStartTime());
				// 監視終了日時
				setMonitorEndTime(rmiData.getMonitorEndTime());
				// ページサイズ
				setLPageSize(rmiData.getLPageSize());
				// PbTSM監視単位毎の情報
				setTierInfoPerPbTSMMonitor(rmiData.getObjTierInfoPerMonitor());
				// プロットデータ
				setPbtsmFrequencyDistributionPlotInfo(rmiData.getObjFrequencyDistributionPlotInfo());
				// IOPH
				setLIOPH(rmiData.getLIOPH());
			}else if(param instanceof POOLgetPbTSMFrequencyDistributionInfoEachLane){
				POOLgetPbTSMFrequencyDistributionInfoEachLane rmiData = (POOLgetPbTSMFrequencyDistributionInfoEachLane)param;
				// エラーコード
				setLErrorCode(rmiData.getLErrorCode());
				// 監視開始日時
				setMonitorStartTime(rmiData.getMonitorStartTime());
				// 監視終了日時
				setMonitorEndTime(rmiData.getMonitorEndTime());
				// ページサイズ
				setLPageSize(rmiData.getLPageSize());
				// PbTSM監視単位毎の情報
				setTierInfoPerPbTSMMonitor(rmiData.getObjTierInfoPerMonitor());
				// プロットデータ
				setPbtsmFrequencyDistributionPlotInfo(rmiData.getObjFrequencyDistributionPlotInfo());
				// IOPH
				setLIOPH(rmiData.getLIOPH());
			}else{
				// An unrecognised type is only logged, so all fields keep their defaults and no
				// exception leaves this method.
				SJctrLogUty.warn(className, strFuncName, "param is not the expected class");

			}
		}else{
			SJctrLogUty.warn(className, strFuncName, "param is null");
		}
	}
}
