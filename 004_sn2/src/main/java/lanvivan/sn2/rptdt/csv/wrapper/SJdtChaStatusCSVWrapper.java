/*
 * Wraps the ChaStatus CSV. It only supplies that CSV name to SJdtCSVWrapperBase and inherits
 * everything else.
 */
package lanvivan.sn2.rptdt.csv.wrapper;

/**
 * ChaStatus(CHAの搭載ポート)のCSVラッパークラス<br>
 *
 */
public class SJdtChaStatusCSVWrapper extends SJdtCSVWrapperBase {

	// CSV定義
	private static final String csvName = "ChaStatus";

	/**
	 * CSVファイル名を取得する。
	 */
	@Override
	public String getCsvName() {
		return csvName;
	}
}
