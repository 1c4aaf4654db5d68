/*
 * Wraps the PkInfo CSV. It only supplies that CSV name to SJdtCSVWrapperBase and inherits
 * everything else.
 */
package lanvivan.sn2.rptdt.csv.wrapper;

/**
 * PkInfo(パッケージ)のCSVラッパークラス<br>
 *
 */
public class SJdtPkInfoCSVWrapper extends SJdtCSVWrapperBase {

	// CSV定義
	private static final String csvName = "PkInfo";

	/**
	 * CSVファイル名を取得する。
	 */
	@Override
	public String getCsvName() {
		return csvName;
	}
}
