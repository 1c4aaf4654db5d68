/*
 * Wraps the LunPortInfo CSV. It only supplies that CSV name to SJdtCSVWrapperBase and inherits
 * everything else.
 */
package lanvivan.sn2.rptdt.csv.wrapper;

/**
 * LunPortInfo(ポート)のCSVラッパークラス<br>
 *
 */
public class SJdtLunPortInfoCSVWrapper extends SJdtCSVWrapperBase {

	// CSV定義
	private static final String csvName = "LunPortInfo";

	/**
	 * CSVファイル名を取得する。
	 */
	@Override
	public String getCsvName() {
		return csvName;
	}
}
