/*
 * Wraps the ELunInfo CSV. It only supplies that CSV name to SJdtCSVWrapperBase and inherits
 * everything else.
 */
package lanvivan.sn2.rptdt.csv.wrapper;

/**
 * ELunInfo(外部ボリューム)のCSVラッパークラス<br>
 *
 */
public class SJdtELunInfoCSVWrapper extends SJdtCSVWrapperBase {

	// CSV定義
	private static final String csvName = "ELunInfo";

	/**
	 * CSVファイル名を取得する。
	 */
	@Override
	public String getCsvName() {
		return csvName;
	}
}
