/*
 * Wraps the IscsiPortInfo CSV. It only supplies that CSV name to SJdtCSVWrapperBase and inherits
 * everything else from it.
 */
package lanvivan.sn2.rptdt.csv.wrapper;

/**
 * IscsiPortInfo(iSCSIポート)のCSVラッパークラス<br>
 *
 */
public class SJdtIscsiPortInfoCSVWrapper extends SJdtCSVWrapperBase {

	// CSV定義
	private static final String csvName = "IscsiPortInfo";

	/**
	 * CSVファイル名を取得する。
	 */
	@Override
	public String getCsvName() {
		return csvName;
	}
}
