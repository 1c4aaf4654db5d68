package lanvivan.sn2.rptdt.csv.wrapper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * LdevInfo(LDEV)のCSVラッパークラス<br>
 *
 */
public class SJdtLdevInfoCSVWrapper extends SJdtCSVWrapperBase {

	// CSV定義
	private static final String csvName = "LdevInfo";

	/** 容量の列 */
	private static final String SIZE_COLUMN = "Volume Size(MB)";

	/**
	 * CSVファイル名を取得する。
	 */
	@Override
	public String getCsvName() {
		return csvName;
	}

	/**
	 * LDEVのECCグループを重複なしで返却する。
	 * @param ldevList LDEVのリスト
	 * @return ECCグループのリスト
	 */
	public List<String> getEccGroupValueSet(List<String> ldevList) {
		return getMatchedAllRecordColumnValueSet(ldevList, "LDEV", "ECC Group");
	}

	/**
	 * LDEVの容量(MB)の合計を返却する。
	 * @param ldevList LDEVのリスト
	 * @return 容量の合計
	 */
	public String getSumSize(List<String> ldevList) {
		List<String[]> recordList = new ArrayList<String[]>();
		for (String[] record : csvDataList) {
			if (ldevList.contains(getValue(record, "LDEV"))) {
				recordList.add(record);
			}
		}
		return getSumSize(recordList, SIZE_COLUMN);
	}

	/**
	 * レコードの列の数値の合計を返却する。例: "1024" と "512.5" は "1536.5"。
	 * @param recordList レコードのリスト
	 * @param column     合計する列のヘッダー名
	 * @return 合計
	 */
	public String getSumSize(List<String[]> recordList, String column) {
		BigDecimal sum = BigDecimal.ZERO;
		for (String[] record : recordList) {
			sum = sum.add(new BigDecimal(getValue(record, column)));
		}
		return sum.toPlainString();
	}

	/**
	 * LUNパスの無い(Number of LUN Paths が 0 の)レコードを返却する。
	 * @param recordList レコードのリスト
	 * @return 未割り当てのレコードのリスト
	 */
	public List<String[]> getUnallocatedRecordList(List<String[]> recordList) {
		List<String[]> result = new ArrayList<String[]>();
		for (String[] record : recordList) {
			if ("0".equals(getValue(record, "Number of LUN Paths"))) {
				result.add(record);
			}
		}
		return result;
	}
}
