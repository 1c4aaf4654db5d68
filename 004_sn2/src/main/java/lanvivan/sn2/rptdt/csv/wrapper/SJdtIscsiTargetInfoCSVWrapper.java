package lanvivan.sn2.rptdt.csv.wrapper;

/**
 * IscsiTargetInfo(iSCSIターゲット)のCSVラッパークラス<br>
 *
 */
public class SJdtIscsiTargetInfoCSVWrapper extends SJdtCSVWrapperBase {

	// CSV定義
	private static final String csvName = "IscsiTargetInfo";

	/**
	 * CSVファイル名を取得する。
	 */
	@Override
	public String getCsvName() {
		return csvName;
	}

	/**
	 * ポートとiSCSIターゲットIDが一致するレコードを返却する。
	 * @param portSearchStr     ポート
	 * @param targetIdSearchStr iSCSIターゲットID
	 * @return レコード。無い場合はnull
	 */
	public String[] getIscsiTargetRecord(String portSearchStr, String targetIdSearchStr) {
		return getMatchedOneRecord(portSearchStr, "Port", targetIdSearchStr, "iSCSI Target ID");
	}
}
