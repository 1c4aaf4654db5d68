/*
 * Wraps the DeviceInfo CSV. It only supplies that CSV name to SJdtCSVWrapperBase and inherits
 * everything else.
 */
package lanvivan.sn2.rptdt.csv.wrapper;

/**
 * DeviceInfo(装置のモデル)のCSVラッパークラス<br>
 *
 */
public class SJdtDeviceInfoCSVWrapper extends SJdtCSVWrapperBase {

	// CSV定義
	private static final String csvName = "DeviceInfo";

	/**
	 * CSVファイル名を取得する。
	 */
	@Override
	public String getCsvName() {
		return csvName;
	}
}
