/*
 * Wraps the ChapUserInfo CSV. It adds a search that scans every loaded record in CSV order and
 * keeps each one whose Port and iSCSI Target ID columns both equal the given values.
 */
package lanvivan.sn2.rptdt.csv.wrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * ChapUserInfo(CHAPユーザー)のCSVラッパークラス<br>
 *
 */
public class SJdtChapUserInfoCSVWrapper extends SJdtCSVWrapperBase {

	// CSV定義
	private static final String csvName = "ChapUserInfo";

	/**
	 * CSVファイル名を取得する。
	 */
	@Override
	public String getCsvName() {
		return csvName;
	}

	/**
	 * ポートとiSCSIターゲットIDが一致するCHAPユーザーのレコードを返却する。
	 * @param portSearchStr     ポート
	 * @param targetIdSearchStr iSCSIターゲットID
	 * @return レコードのリスト
	 */
	public List<String[]> getNumberofUsers(String portSearchStr, String targetIdSearchStr) {
		List<String[]> result = new ArrayList<String[]>();
		for (String[] record : csvDataList) {
			// Both search strings must be non-null because equals is called on them. If nothing
			// matches, the result is an empty list, not null.
			if (portSearchStr.equals(getValue(record, "Port")) && targetIdSearchStr.equals(getValue(record, "iSCSI Target ID"))) {
				result.add(record);
			}
		}
		return result;
	}
}
