/*
 * Wraps the PdevInfo CSV. It adds a DKA lookup for a list of ECC groups and a map of ECC groups
 * that leaves out spare drives.
 */
package lanvivan.sn2.rptdt.csv.wrapper;

import java.util.List;
import java.util.Map;

/**
 * PdevInfo(ドライブ)のCSVラッパークラス<br>
 * スペアドライブはECCグループが空のレコードで表す。
 */
public class SJdtPdevInfoCSVWrapper extends SJdtCSVWrapperBase {

	// CSV定義
	private static final String csvName = "PdevInfo";

	/**
	 * CSVファイル名を取得する。
	 */
	@Override
	public String getCsvName() {
		return csvName;
	}

	/**
	 * ECCグループのドライブのDKAを重複なしで返却する。
	 * @param eccGroupList ECCグループのリスト
	 * @return DKAのリスト
	 */
	public List<String> getDkaValueSet(List<String> eccGroupList) {
		// Delegates to the base class helper, matching the given values against the ECC Group
		// column and collecting the DKA column.
		return getMatchedAllRecordColumnValueSet(eccGroupList, "ECC Group", "DKA");
	}

	/**
	 * スペアドライブを除いたECCグループを返却する。
	 * @return ECCグループをキーと値にしたマップ(CSVの順)
	 */
	public Map<String, String> getEccGroupWithoutSpareDriveValueSet() {
		Map<String, String> map = getAllRecordColumnValueSetMap("ECC Group");
		// Spare drives have an empty ECC Group, so removing the empty-string key leaves only real
		// groups.
		map.remove("");
		return map;
	}
}
