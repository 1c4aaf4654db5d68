/*
 * Wraps the LunInfo CSV. getLunsRecordList filters the loaded records by port, and optionally by
 * host group, keeping only rows that carry a LUN. getLdevSet then reduces such a record list to
 * its distinct LDEV values.
 */
package lanvivan.sn2.rptdt.csv.wrapper;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * LunInfo(LUNパス)のCSVラッパークラス<br>
 * LUNが空のレコードは、LUNを持たないホストグループを表す。
 */
public class SJdtLunInfoCSVWrapper extends SJdtCSVWrapperBase {

	// CSV定義
	private static final String csvName = "LunInfo";

	/**
	 * CSVファイル名を取得する。
	 */
	@Override
	public String getCsvName() {
		return csvName;
	}

	/**
	 * ポートのLUNレコードを返却する。
	 * @param portSearchStr ポート
	 * @return LUNが空でないレコードのリスト
	 */
	public List<String[]> getLunsRecordList(String portSearchStr) {
		// Passing null as the host group makes the two-argument overload skip the host group test,
		// so every host group on the port is included.
		return getLunsRecordList(portSearchStr, null);
	}

	/**
	 * ポートとホストグループのLUNレコードを返却する。
	 * @param portSearchStr      ポート
	 * @param hostGroupSearchStr ホストグループ(nullの場合はポートの全ホストグループ)
	 * @return LUNが空でないレコードのリスト
	 */
	public List<String[]> getLunsRecordList(String portSearchStr, String hostGroupSearchStr) {
		List<String[]> result = new ArrayList<String[]>();
		for (String[] record : csvDataList) {
			// portSearchStr must be non-null. Records with an empty or missing LUN value are
			// dropped, so host groups without LUNs never appear.
			if (portSearchStr.equals(getValue(record, "Port"))
					&& (hostGroupSearchStr == null || hostGroupSearchStr.equals(getValue(record, "Host Group")))
					&& StringUtils.isNotEmpty(getValue(record, "LUN"))) {
				result.add(record);
			}
		}
		return result;
	}

	/**
	 * レコードのLDEVを重複なしで返却する。
	 * @param lunsRecordList LUNレコードのリスト
	 * @return LDEVのリスト
	 */
	public List<String> getLdevSet(List<String[]> lunsRecordList) {
		List<String> result = new ArrayList<String>();
		for (String[] record : lunsRecordList) {
			// The contains check keeps only the first occurrence of each LDEV, so the result
			// follows the order of first appearance. For example, LDEVs 00:01, 00:02, 00:01 give
			// [00:01, 00:02].
			if (!result.contains(getValue(record, "LDEV"))) {
				result.add(getValue(record, "LDEV"));
			}
		}
		return result;
	}
}
