/*
 * Loads the first DeviceInfo.csv record into static state that isHmdev and getModelInfo then
 * return. init must run after the CSV wrappers are loaded; until it succeeds, those accessors
 * return false and null.
 */
package lanvivan.sn2.rptdt.util;

import org.apache.commons.lang.StringUtils;

import lanvivan.sn2.rptdt.csv.SJdtCSVWrapperManager;
import lanvivan.sn2.rptdt.csv.wrapper.SJdtCSVWrapperBase;
import lanvivan.sn2.rptdt.exception.SJdtRPTDTException;
import lanvivan.sn2.rptdt.main.SJdtStatusWriter;

/**
 * 装置情報クラス<br>
 * DeviceInfo.csv の先頭レコード(Model, Device Family)から装置のモデルとHM装置かどうかを得る。
 */
public class SJdtRPTDTDevice {

	/** HM装置を示す Device Family の値 */
	private static final String HM_DEVICE_FAMILY = "HM";

	/** 装置情報レコード */
	private static String[] modelInfo = null;

	/** HM装置か */
	private static boolean hmdev = false;

	/**
	 * DeviceInfo.csv から装置情報を取得する。CSVラッパーの読み込み後に呼び出す。
	 * @throws SJdtRPTDTException レコードまたはモデルが無い場合(ERROR_DEVICE_INFO)
	 */
	public static void init() throws SJdtRPTDTException {
		SJdtCSVWrapperBase deviceInfo = SJdtCSVWrapperManager.getCsvWrapper("DeviceInfo.csv");
		// Only the first record is used. An empty list, or a null or empty Model in that record,
		// aborts with ERROR_DEVICE_INFO and leaves the earlier state unchanged.
		if (deviceInfo.getCsvDataList().isEmpty()
				|| StringUtils.isEmpty(deviceInfo.getValue(deviceInfo.getCsvDataList().get(0), "Model"))) {
			throw new SJdtRPTDTException(SJdtStatusWriter.ERROR_DEVICE_INFO, "DeviceInfo.csv has no model", null);
		}
		modelInfo = deviceInfo.getCsvDataList().get(0);
		// Exact, case-sensitive comparison, so "hm" or " HM" does not count as an HM device.
		hmdev = HM_DEVICE_FAMILY.equals(deviceInfo.getValue(modelInfo, "Device Family"));
	}

	/**
	 * HM装置かどうかを返却する。
	 * @return HM装置の場合true
	 */
	public static boolean isHmdev() {
		return hmdev;
	}

	/**
	 * 装置情報レコードを返却する。
	 * @return DeviceInfo.csv のレコード
	 */
	public static String[] getModelInfo() {
		return modelInfo;
	}

	/**
	 * 装置情報レコードからモデル名を返却する。
	 * @param modelInfo 装置情報レコード
	 * @return モデル名
	 */
	public static String getModel(String[] modelInfo) {
		return SJdtCSVWrapperManager.getCsvWrapper("DeviceInfo.csv").getValue(modelInfo, "Model");
	}
}
