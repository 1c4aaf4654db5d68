/*
 * Builds the display data for the tier frequency-distribution graph. makeDataObject fetches one
 * SJctrPbTSMFrequencyDistributionInfo and turns its error code, monitor times, total plot records
 * and per-tier plot records into strings, lists and flags. Each result is stored under a COM_* key
 * in the shared manage-data store. One capacity unit is derived from the largest page count times
 * the page size and passed to every plot conversion, so the total graph and each tier graph use
 * the same scale. Missing or invalid input is logged and replaced by fixed fallback strings.
 */
package lanvivan.sn2.controller.wizard.pbtsm.tierproperty;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import lanvivan.serverux.dataimpl.PbTSMFrequencyDistributionPlotInfo;
import lanvivan.serverux.dataimpl.TierInfoPerPbTSMMonitor;
import lanvivan.sn2.controller.com.SJctrCapacityUtility;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.wizard.pbtsm.com.SJctrPbTsmGuidance;
import lanvivan.sn2.controller.wizard.pbtsm.com.SJctrPbTsmUtility;

/**
 * Fills the data store through its override of makeDataObject, writing every result with
 * getManageData().setData under the keys declared below.
 */
public class SJctrGraphDataModel extends SJctrSimpleDataModel {
	/** RMIインターフェースエラー */
	private static final String KEY_RMI_ERROR_CODE = "COM_RMI_ERROR_CODE";
	private static final String KEY_START_TOD = "COM_START_TOD";
	private static final String KEY_END_TOD = "COM_END_TOD";
	/**
	 * The total plot list key is used as is, while the tier plot, lower-bound and delta keys get
	 * the tier's 1-based index appended, e.g. COM_PLOT_DATA_TIER1 for array index 0.
	 */
	private static final String KEY_PLOT_DATA_TOTAL = "COM_PLOT_DATA_TOTAL";
	private static final String KEY_PLOT_DATA_TIER = "COM_PLOT_DATA_TIER";
	private static final String KEY_GRAPH_CAP = "COM_GRAPH_CAP";
	private static final String KEY_IO_AVG = "COM_IO_AVG";
	private static final String KEY_IO_AVG_CHIP = "COM_IO_AVG_CHIP";
	private static final String KEY_TOTAL_IO = "COM_TOTAL_IO";
	private static final String KEY_LOWER_TIER = "COM_LOWER_TIER";
	private static final String KEY_DELTA_TIER = "COM_DELTA_TIER";
	private static final String KEY_X_UNIT = "COM_X_UNIT";
	private static final String KEY_X_MAX_VAL = "COM_X_MAX_VAL";
	private static final String KEY_FLG_DISPLAY_PLOT_LEGEND_TOTAL = "COM_FLG_DISPLAY_PLOT_LEGEND_TOTAL";
	private static final String KEY_FLG_DISPLAY_PLOT_LEGEND_TIER = "COM_FLG_DISPLAY_PLOT_LEGEND_TIER";
	private static final String KEY_FLG_DISPLAY_LOWER_LEGEND_TIER = "COM_FLG_DISPLAY_LOWER_LEGEND_TIER";
	/** デフォルトエラーコード */
	private static final String DEFAULT_ERROR_CODE = "0";
	/** PbTSMプロットデータ最大数 */
	private static final int PLOT_DATA_MAX = 127;
	/** グラフダミー値 */
	private static final String GRAPH_DUMMY_VAL = "0.1";
	/** Tier範囲値デフォルト値 */
	private static final String DEFAULT_TIER_RANGE_VALUE = "-1";
	/** Tier範囲値不正値 */
	private static final long INVALID_TIER_RANGE_VALUE = 4294967295L;
	/** X軸0容量のデフォルト値 */
	private static final String DEFAULT_X_ZERO_CAPACITY = "100";
	/** X軸0容量文字列 */
	private static final String X_ZERO_CAPACITY = "0.00";
	/** GMT */
	private static final String STR_GMT = "GMT";

	/**
	 * Order matters here: the total plot list must be stored before makeUnitXaxis and
	 * makeXmaxValue run, because both read it back to choose between their default and computed
	 * values.
	 */
	@Override
	protected void makeDataObject() {
		// PbTSM頻度分布情報を取得
		SJctrPbTSMFrequencyDistributionInfo pbtsmInfo = SJctrPbTsmUtility.getPbtsmInfo(this.getDataController());

		// エラーコード
		long lErrorCode = pbtsmInfo.getLErrorCode();
		// A negative code is stored as "?" and raises an error dialog; the info class's field
		// default of -1, kept when no recognised reply was copied in, takes that path.
		makeErrorCode(lErrorCode);

		// 監視開始日時
		Date dStartTime = pbtsmInfo.getMonitorStartTime();
		makeMonitorDate(KEY_START_TOD, dStartTime);

		// 観測終了日時
		Date dEndTime = pbtsmInfo.getMonitorEndTime();
		makeMonitorDate(KEY_END_TOD, dEndTime);

		// ページサイズ
		long lPageSize = pbtsmInfo.getLPageSize();

		/* 合計グラフ用プロットデータ */
		PbTSMFrequencyDistributionPlotInfo[] pbtsmPlotInfo = pbtsmInfo.getPbtsmFrequencyDistributionPlotInfo();

		// グラフ表示の基準となる容量ブロック値の取得
		long lMaxCapacity = lPageSize * getMaxCapacity(pbtsmPlotInfo);

		// Example: a page size of 42 and a largest page count of 1000 give lMaxCapacity 42000,
		// which is converted with the KB unit and mapped to the one unit used for every later
		// capacity string.
		SJctrCapacityUtility capUtil = this.getComUtility().getCapacityUtility();
		long lBlock = capUtil.valueOf(lMaxCapacity, SJctrCapacityUtility.UNIT.KB);
		SJctrCapacityUtility.UNIT graphUnitLane = capUtil.getUnit(lBlock);

		// グラフ表示用プロットデータの取得
		makePlotData(KEY_PLOT_DATA_TOTAL, pbtsmPlotInfo, lPageSize, graphUnitLane);

		// X軸ラベルの取得
		makeUnitXaxis(graphUnitLane);

		// X軸容量最大値の取得
		makeXmaxValue(lMaxCapacity, graphUnitLane);

		// tierごとのプロットデータ取得
		TierInfoPerPbTSMMonitor[] pbtsmEachTierInfo = pbtsmInfo.getTierInfoPerPbTSMMonitor();
		makeTierPlotData(pbtsmEachTierInfo, lPageSize, graphUnitLane);

		// 色分けフラグインスタンスを取得
		makeFlgDisplayLegend(pbtsmEachTierInfo);
	}

	/**
	 * エラーコード
	 * @param lErrorCode エラーコード
	 */
	private void makeErrorCode(long lErrorCode) {
		String strFuncName = "makeErrorCode";
		String strErrorCode = DEFAULT_ERROR_CODE;
		// Zero and positive codes are stored as their decimal text, so 0 becomes "0"; only
		// negative codes count as illegal.
		if(lErrorCode > -1){
			// エラーコード
			strErrorCode = String.valueOf(lErrorCode);
			this.getLogUty().putlog(strFuncName, "pbtsmInfo error code -errorcode:"+lErrorCode);
		}else{
			// 不正な値
			strErrorCode = "?";
			this.getLogUty().putlog(strFuncName, "lErrorCode is illegal");
			SJctrPbTsmUtility.SJctrErrorDialog(107002);
		}

		// RMI I/Fエラーストア
		this.getManageData().setData(KEY_RMI_ERROR_CODE, strErrorCode);
	}

	/**
	 * 監視日時
	 * @param key 取得結果ストアキー
	 * @param dTime 日時のDate
	 */
	private void makeMonitorDate(String key, Date dTime) {
		String strFuncName = "makeMonitorDate";
		String strTime = "";
		if(null != dTime){
			// A null time or one at or before the epoch (getTime() <= 0) leaves the stored string
			// empty.
			if(0 < dTime.getTime()){
				// 監視開始日時の取得
				try {
					SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm");
					// Formatting in GMT makes the output independent of the JVM's default zone;
					// e.g. a Date of 60000 ms becomes "1970/01/01 00:01".
					sdf.setTimeZone(TimeZone.getTimeZone(STR_GMT));
					strTime = sdf.format(dTime);
				} catch (IllegalArgumentException e) {
					strTime = "?";
					this.getLogUty().putlog(strFuncName, "dTime is illegal");
				}
			}else{
				// 日付0
				this.getLogUty().putlog(strFuncName, "dTime is zero");
			}
		}else{
			// 引数が不正
			this.getLogUty().putlog(strFuncName, "dTime is null");
		}

		// DataStoreに格納
		this.getManageData().setData(key, strTime);
	}

	/**
	 * 最大容量の取得
	 * @param pbtsmPlotInfo 頻度分布情報
	 * @return 最大値
	 */
	private long getMaxCapacity(PbTSMFrequencyDistributionPlotInfo[] pbtsmPlotInfo) {
		String strFuncName = "getMaxCapacity";
		long lMaxCapacity = 0;
		// 引数チェック
		if(null != pbtsmPlotInfo && 0 < pbtsmPlotInfo.length){

			// 最大値の取得
			for(int i = 0; i < pbtsmPlotInfo.length && i < PLOT_DATA_MAX; i++){
				// Only the first 127 entries are scanned, and null entries or records with any
				// negative value are logged and do not count toward the maximum.
				if(null != pbtsmPlotInfo[i]){
					long lGraphData = pbtsmPlotInfo[i].getLSumPage();
					long lIoAvg = pbtsmPlotInfo[i].getLAverageIO();
					long lTotalIo = pbtsmPlotInfo[i].getLSumIO();

					// レコードの妥当性チェック
					if(0 <= lGraphData && 0 <= lIoAvg && 0 <= lTotalIo){
						// 最大容量の取得
						if(lMaxCapacity < lGraphData){
							lMaxCapacity = lGraphData;
						}
					}else{
						this.getLogUty().putlog(strFuncName, "pbtsmPlotInfo["+i+"] is illegal"
								+" -sumpage:"+lGraphData+" -avgio:"+lIoAvg+" -totalio:"+lTotalIo);
					}
				}else{
					this.getLogUty().putlog(strFuncName, "pbtsmPlotInfo["+i+"] is null");
				}
			}
		}else{
			// 引数NULLor長さ0
			this.getLogUty().putlog(strFuncName, "pbtsmPlotInfo is null or size zero");
		}

		// The result is a page count, not a byte size, and is 0 when no valid record was found;
		// the caller multiplies it by the page size.
		return lMaxCapacity;
	}

	/**
	 * DataStoreに格納
	 * @param key 格納キー
	 * @param pbtsmPlotInfo 頻度分布情報
	 * @param lPageSize ページサイズ
	 * @param graphUnitLane 容量単位
	 */
	private void makePlotData(String key, PbTSMFrequencyDistributionPlotInfo[] pbtsmPlotInfo, long lPageSize, SJctrCapacityUtility.UNIT graphUnitLane) {
		// An empty list is still stored under the key when the input is null, empty or entirely
		// invalid.
		String strFuncName = "getPlotData";
		// 格納用データ
		List<Map<String, String>> graphDatas = new ArrayList<Map<String, String>>();

		// 取得プロットデータの数だけループ
		// データないのに127までめぐるのを避けるためfor文は最大長、中で配列の長さチェックとする
		if(null != pbtsmPlotInfo && 0 < pbtsmPlotInfo.length){
			// Records are filtered the same way as in getMaxCapacity, so the axis maximum and the
			// plotted points come from the same set; skipped records leave no placeholder, so list
			// positions can differ from array positions.
			for(int i = 0; i < pbtsmPlotInfo.length && i < PLOT_DATA_MAX; i++){
				if(null != pbtsmPlotInfo[i]){
					long lGraphData = pbtsmPlotInfo[i].getLSumPage();
					long lIoAvg = pbtsmPlotInfo[i].getLAverageIO();
					long lTotalIo = pbtsmPlotInfo[i].getLSumIO();

					// レコードの妥当性チェック
					if(0 <= lGraphData && 0 <= lIoAvg && 0 <= lTotalIo){

						Map<String, String> graphData = new HashMap<String, String>();

						// 容量
						long lCapacity = lPageSize * lGraphData;

						// 表示用容量の取得
						String strGraphData = SJctrPbTsmUtility.getTierCapacity(this.getComUtility(), lCapacity, graphUnitLane);
						graphData.put(KEY_GRAPH_CAP, strGraphData);

						// IO平均生成
						String strlIoAvg = GRAPH_DUMMY_VAL;
						// A zero average is stored as "0.1" under KEY_IO_AVG, while
						// KEY_IO_AVG_CHIP keeps the raw "0"; any other value is identical in both
						// keys.
						if(0 != lIoAvg){
							strlIoAvg = String.valueOf(lIoAvg);
						}
						graphData.put(KEY_IO_AVG, strlIoAvg);
						// 平均値無加工
						String strlIoAvgChip = String.valueOf(lIoAvg);
						graphData.put(KEY_IO_AVG_CHIP, strlIoAvgChip);

						// 合計IO
						String strTotalIo = String.valueOf(lTotalIo);
						graphData.put(KEY_TOTAL_IO, strTotalIo);

						graphDatas.add(graphData);
					}else{
						this.getLogUty().putlog(strFuncName, "pbtsmPlotInfo["+i+"] is illegal"
								+" -sumpage:"+lGraphData+" -avgio:"+lIoAvg+" -totalio:"+lTotalIo);
					}
				}else{
					this.getLogUty().putlog(strFuncName, "pbtsmPlotInfo["+i+"] is null");
				}
			}
		}else{
			// 引数NULLor長さ0
			this.getLogUty().putlog(strFuncName, "pbtsmPlotInfo is null or size zero");
		}

		// 格納
		this.getManageData().setData(key, graphDatas);
	}

	/**
	 * tierごとのプロットデータ取得
	 * @param pbtsmEachTierInfo tierごとの頻度分布情報
	 * @param lPageSize ページサイズ
	 * @param graphUnitLane 容量単位
	 */
	private void makeTierPlotData(TierInfoPerPbTSMMonitor[] pbtsmEachTierInfo, long lPageSize, SJctrCapacityUtility.UNIT graphUnitLane) {
		String strFuncName = "makeTierPlotData";
		if(null != pbtsmEachTierInfo && 0 < pbtsmEachTierInfo.length){
			// Tiers are numbered from the array index plus one; a null entry is logged and stores
			// none of its three keys.
			for(int iTier = 0; iTier < pbtsmEachTierInfo.length; iTier++){
				TierInfoPerPbTSMMonitor pbtsmInfo = pbtsmEachTierInfo[iTier];

				if(null != pbtsmInfo){
					// IO頻度分布情報
					PbTSMFrequencyDistributionPlotInfo[] pbtsmPlotInfo = pbtsmInfo.getObjFrequencyDistributionPlotInfo();

					// グラフ表示用プロットデータの取得
					makePlotData(KEY_PLOT_DATA_TIER + String.valueOf(iTier+1), pbtsmPlotInfo, lPageSize, graphUnitLane);

					// 表示IO下限
					long lIoLower = pbtsmInfo.getLTierRangeValue();
					// 表示IO下限(文字列生成)
					makeStrIoLower(KEY_LOWER_TIER + String.valueOf(iTier+1), lIoLower);

					// IO幅
					long lIoDelta = pbtsmInfo.getLTierRangeDelta();
					// IO幅(文字列生成)
					makeStrIoDelta(KEY_DELTA_TIER + String.valueOf(iTier+1), lIoDelta);
				}else{
					this.getLogUty().putlog(strFuncName, "pbtsmEachTierInfo["+iTier+"] is null");
				}
			}
		}else{
			// 長さ０
			this.getLogUty().putlog(strFuncName, "pbtsmEachTierInfo is null or size zero");
		}
	}

	/**
	 * Tier範囲値の文字列を生成
	 * @param key 格納キー
	 * @param lIoLower IO範囲値
	 */
	private void makeStrIoLower(String key, long lIoLower) {
		String strFuncName = "makeStrIoLower";
		String strIoLower = DEFAULT_TIER_RANGE_VALUE;
		// Only the invalid sentinel becomes "-1"; any other value, negatives included, is stored
		// as its decimal text.
		if(INVALID_TIER_RANGE_VALUE != lIoLower){
			strIoLower = String.valueOf(lIoLower);
		}else{
			this.getLogUty().putlog(strFuncName, "lIoLower is illegal");
		}

		// 格納
		this.getManageData().setData(key, strIoLower);
	}

	/**
	 * Tier範囲値(幅)の文字列を生成
	 * @param key 格納キー
	 * @param lIoDelta 幅
	 */
	private void makeStrIoDelta(String key, long lIoDelta) {
		String strFuncName = "makeStrIoDelta";
		String strIoDelta = "-";
		// 幅
		if(INVALID_TIER_RANGE_VALUE != lIoDelta){
			// A valid width is stored as the DELTA guidance text followed by the number, and the
			// invalid sentinel stores "-".
			String delta = SJctrPbTsmGuidance.getPbTsmGuidanceStr(this.getComUtility(),  SJctrPbTsmGuidance.DELTA);
			strIoDelta = delta + String.valueOf(lIoDelta);
		}else{
			this.getLogUty().putlog(strFuncName, "lIoLower is illegal");
		}

		// 格納
		this.getManageData().setData(key, strIoDelta);
	}

	/**
	 * X軸容量単位の文字列を取得
	 * @param graphUnitLane 容量単位
	 */
	private void makeUnitXaxis(SJctrCapacityUtility.UNIT graphUnitLane) {
		String strFuncName = "makeUnitXaxis";
		// 初期値
		String strUnit = SJctrPbTsmGuidance.getPbTsmGuidanceStr(this.getComUtility(),  SJctrPbTsmGuidance.GB);

		// プロットデータが取得できており
		// graphUnitLaneの値が設定されている場合は適切な値が取れてくるはず、と考え初期値から更新される前提
		@SuppressWarnings("unchecked")
		List<Map<String, String>> graphDatas = (List<Map<String, String>>)this.getManageData().getData(KEY_PLOT_DATA_TOTAL);
		// The computed unit string replaces the GB guidance default only when at least one valid
		// total record was stored.
		if(null != graphDatas && 0 < graphDatas.size()){
			SJctrCapacityUtility capUtil = this.getComUtility().getCapacityUtility();
			strUnit = capUtil.getUnitString(graphUnitLane);
		}else{
			this.getLogUty().putlog(strFuncName, "graphDatas is null or size zero");
		}

		// 格納
		this.getManageData().setData(KEY_X_UNIT, strUnit);
	}

	/**
	 * X軸容量の最大値生成
	 * @param lCapacityMaxLane 最大容量
	 * @param graphUnitLane 容量単位
	 */
	private void makeXmaxValue(long lCapacityMaxLane, SJctrCapacityUtility.UNIT graphUnitLane) {
		String strFuncName = "makeXmaxValue";
		// 初期値
		String strMaxCapacity = DEFAULT_X_ZERO_CAPACITY;

		@SuppressWarnings("unchecked")
		List<Map<String, String>> graphDatas = (List<Map<String, String>>)this.getManageData().getData(KEY_PLOT_DATA_TOTAL);
		if(null != graphDatas && 0 < graphDatas.size()){
			// 値を設定
			// 容量0の場合は更新しない
			String tmp = SJctrPbTsmUtility.getTierCapacity(this.getComUtility(), lCapacityMaxLane, graphUnitLane);
			// Falls back to "100" when no total records exist or the formatted maximum is exactly
			// "0.00", e.g. when every valid record has a page sum of 0.
			if(!X_ZERO_CAPACITY.equals(tmp)){
				strMaxCapacity = tmp;
			}else{
				this.getLogUty().putlog(strFuncName, "strMaxCapacity is zero value");
			}
		}else{
			this.getLogUty().putlog(strFuncName, "graphDatas is null or size zero");
		}

		// 格納
		this.getManageData().setData(KEY_X_MAX_VAL, strMaxCapacity);
	}

	/**
	 * 色分けするかしないかを判別するのフラグ
	 * @param pbtsmEachTierInfo tierごとの頻度分布情報
	 */
	private void makeFlgDisplayLegend(TierInfoPerPbTSMMonitor[] pbtsmEachTierInfo) {
		String strFuncName = "makeFlgDisplayLegend";
		//---------------------------------------------------
		// false初期化
		//---------------------------------------------------
		// 合計
		this.getManageData().setData(KEY_FLG_DISPLAY_PLOT_LEGEND_TOTAL, false);
		// Flags for tiers 1 to 3 are reset to false first, so tiers absent from the reply show no
		// legend.
		for(int iTier = 0; iTier < 3; iTier++){
			// Tierごと
			this.getManageData().setData(KEY_FLG_DISPLAY_PLOT_LEGEND_TIER + String.valueOf(iTier+1), false);
			// 下
			this.getManageData().setData(KEY_FLG_DISPLAY_LOWER_LEGEND_TIER + String.valueOf(iTier+1), false);
		}

		//---------------------------------------------------
		// pbtsmEachTierInfoの要素ごとにループ
		//---------------------------------------------------
		if(null != pbtsmEachTierInfo && 0 < pbtsmEachTierInfo.length){
			// Each array index gets true even when its entry is null, and the total flag becomes
			// true as soon as the array has any element.
			for(int iTier = 0; iTier < pbtsmEachTierInfo.length; iTier++){
				// 合計
				this.getManageData().setData(KEY_FLG_DISPLAY_PLOT_LEGEND_TOTAL, true);
				// Tierごと
				this.getManageData().setData(KEY_FLG_DISPLAY_PLOT_LEGEND_TIER + String.valueOf(iTier+1), true);
				// 下
				this.getManageData().setData(KEY_FLG_DISPLAY_LOWER_LEGEND_TIER + String.valueOf(iTier+1), true);
			}
		}else{
			this.getLogUty().putlog(strFuncName, "pbtsmEachTierInfo is null or size zero");
		}
	}
}
