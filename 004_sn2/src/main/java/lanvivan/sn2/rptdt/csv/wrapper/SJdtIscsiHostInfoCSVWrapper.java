/*
 * Wraps the IscsiHostInfo CSV. It only supplies that CSV name to SJdtCSVWrapperBase and inherits
 * everything else from it.
 */
package lanvivan.sn2.rptdt.csv.wrapper;

/**
 * IscsiHostInfo(iSCSIホスト)のCSVラッパークラス<br>
 *
 */
public class SJdtIscsiHostInfoCSVWrapper extends SJdtCSVWrapperBase {

	// CSV定義
	private static final String csvName = "IscsiHostInfo";

	/**
	 * CSVファイル名を取得する。
	 */
	@Override
	public String getCsvName() {
		return csvName;
	}
}
