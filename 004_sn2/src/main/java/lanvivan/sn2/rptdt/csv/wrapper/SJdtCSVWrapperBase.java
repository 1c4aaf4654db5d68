/*
 * Loads one CSV file into memory and answers lookups by header name. load splits each non-empty
 * line with parseLine, maps the first one's header names to column indexes and keeps later lines
 * as records in file order, rejecting any whose value count differs. Every query scans csvDataList
 * from the start and reads columns through getValue, so a query made before load finds nothing.
 * Subclasses name their file through getCsvName and may use init, which SJdtCSVWrapperManager
 * calls right after load.
 */
package lanvivan.sn2.rptdt.csv.wrapper;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

import lanvivan.sn2.rptdt.exception.SJdtRPTDTException;
import lanvivan.sn2.rptdt.main.SJdtStatusWriter;

/**
 * CSVラッパーの基底クラス<br>
 * CSVファイル(UTF-8、1行目がヘッダー、"で囲んだ値は,と""を含められる)を読み込み、
 * ヘッダー名で値を取得する検索処理を提供する。
 */
public abstract class SJdtCSVWrapperBase {

	/** ヘッダー行を除いたCSVレコードのリスト(CSVの順) */
	protected List<String[]> csvDataList = new ArrayList<String[]>();

	/** ヘッダー名と列番号のマップ */
	private Map<String, Integer> headerIndexMap = new HashMap<String, Integer>();

	/**
	 * コンストラクタ
	 */
	public SJdtCSVWrapperBase() {
	}

	/**
	 * CSVファイル名(拡張子なし)を取得する。
	 * @return CSVファイル名
	 */
	public abstract String getCsvName();

	/**
	 * 読み込み後の初期化処理。既定では何もしない。
	 */
	public void init() {
	}

	/**
	 * CSVファイルを読み込み、検証する。
	 * @param csvFile CSVファイル
	 * @throws SJdtRPTDTException 読めない、ヘッダーが無い、または列数がヘッダーと異なるレコードがある場合(ERROR_VALIDATE_CSV_FILE)
	 */
	public void load(File csvFile) throws SJdtRPTDTException {
		List<String> lines;
		try {
			// The whole file is read at once; bytes that are not valid UTF-8 raise an IOException
			// and so end up in the exception below.
			lines = Files.readAllLines(csvFile.toPath(), StandardCharsets.UTF_8);
		} catch (IOException e) {
			throw new SJdtRPTDTException(SJdtStatusWriter.ERROR_VALIDATE_CSV_FILE, csvFile + " cannot be read", e);
		}
		String[] header = null;
		for (String line : lines) {
			// Empty lines are skipped wherever they are, even before the header; a line of spaces
			// is not empty and is parsed.
			if (line.isEmpty()) {
				continue;
			}
			// Each physical line is parsed alone, so a quoted value cannot hold a line break.
			String[] record = parseLine(line);
			if (header == null) {
				header = record;
			} else if (record.length != header.length) {
				throw new SJdtRPTDTException(SJdtStatusWriter.ERROR_VALIDATE_CSV_FILE,
						csvFile + ": " + record.length + " values for " + header.length + " columns: " + line, null);
			} else {
				csvDataList.add(record);
			}
		}
		// Reached for an empty file or one with only empty lines.
		if (header == null) {
			throw new SJdtRPTDTException(SJdtStatusWriter.ERROR_VALIDATE_CSV_FILE, csvFile + " has no header", null);
		}
		for (int i = 0; i < header.length; i++) {
			// With a repeated header name the later column wins: header A,B,A maps A to 2.
			headerIndexMap.put(header[i], i);
		}
	}

	/**
	 * CSVの1行を値に分割する。
	 */
	private static String[] parseLine(String line) {
		List<String> values = new ArrayList<String>();
		StringBuilder value = new StringBuilder();
		boolean quoted = false;
		for (int i = 0; i < line.length(); i++) {
			char c = line.charAt(i);
			// Inside quotes a doubled quote yields one, so "a""b",c parses as a"b and c.
			if (quoted && c == '"' && i + 1 < line.length() && line.charAt(i + 1) == '"') {
				value.append(c);
				i++;
			} else if (c == '"') {
				quoted = !quoted;
			} else if (c == ',' && !quoted) {
				values.add(value.toString());
				value.setLength(0);
			} else {
				value.append(c);
			}
		}
		// The last value is always added, so "a," yields "a" and "".
		values.add(value.toString());
		return values.toArray(new String[values.size()]);
	}

	/**
	 * CSVレコードのリストを取得する。
	 * @return CSVレコードのリスト
	 */
	public List<String[]> getCsvDataList() {
		return csvDataList;
	}

	/**
	 * レコードからヘッダー名の値を取得する。
	 * @param record CSVレコード
	 * @param header ヘッダー名
	 * @return 値。レコードがnull、またはヘッダー名が無い場合はnull
	 */
	public String getValue(String[] record, String header) {
		Integer index = headerIndexMap.get(header);
		// An unknown header returns null instead of throwing.
		if (record == null || index == null) {
			return null;
		}
		return record[index];
	}

	/**
	 * 列の値が一致する最初のレコードを取得する。
	 * @param searchStr 検索する値
	 * @param column    検索する列のヘッダー名
	 * @return レコード。無い場合はnull
	 */
	public String[] getMatchedOneRecord(String searchStr, String column) {
		for (String[] record : csvDataList) {
			// StringUtils.equals is null-safe; since parsed values are never null, a null
			// searchStr matches only when column is an unknown header, and then the first record
			// is returned.
			if (StringUtils.equals(searchStr, getValue(record, column))) {
				return record;
			}
		}
		return null;
	}

	/**
	 * 2つの列の値が共に一致する最初のレコードを取得する。
	 * @param searchStr  検索する値
	 * @param column     検索する列のヘッダー名
	 * @param searchStr2 検索する値2
	 * @param column2    検索する列2のヘッダー名
	 * @return レコード。無い場合はnull
	 */
	public String[] getMatchedOneRecord(String searchStr, String column, String searchStr2, String column2) {
		for (String[] record : csvDataList) {
			// Both pairs must match, and the first record in file order wins.
			if (StringUtils.equals(searchStr, getValue(record, column)) && StringUtils.equals(searchStr2, getValue(record, column2))) {
				return record;
			}
		}
		return null;
	}

	/**
	 * 列の値が一致する最初のレコードの、別の列の値を取得する。
	 * @param searchStr    検索する値
	 * @param column       検索する列のヘッダー名
	 * @param resultColumn 返却する列のヘッダー名
	 * @return 値。レコードが無い場合はnull
	 */
	public String getMatchedOneRecordColumnValue(String searchStr, String column, String resultColumn) {
		// getValue turns a missing record into null, so no match yields null without a check here.
		return getValue(getMatchedOneRecord(searchStr, column), resultColumn);
	}

	/**
	 * 列の値が一致する全レコードの、別の列の値のリストを取得する(重複あり、CSVの順)。
	 * @param searchStr    検索する値
	 * @param column       検索する列のヘッダー名
	 * @param resultColumn 返却する列のヘッダー名
	 * @return 値のリスト
	 */
	public List<String> getMatchedAllRecordColumnValue(String searchStr, String column, String resultColumn) {
		List<String> result = new ArrayList<String>();
		for (String[] record : csvDataList) {
			if (StringUtils.equals(searchStr, getValue(record, column))) {
				// An unknown resultColumn adds null for each matching record.
				result.add(getValue(record, resultColumn));
			}
		}
		return result;
	}

	/**
	 * 列の値が検索値のいずれかと一致するレコードの、別の列の値を重複なしで取得する(CSVの順)。
	 * @param searchList   検索する値のリスト
	 * @param column       検索する列のヘッダー名
	 * @param resultColumn 返却する列のヘッダー名
	 * @return 重複の無い値のリスト
	 */
	public List<String> getMatchedAllRecordColumnValueSet(List<String> searchList, String column, String resultColumn) {
		List<String> result = new ArrayList<String>();
		for (String[] record : csvDataList) {
			String value = getValue(record, resultColumn);
			// Both contains calls are linear, so this is quadratic in the record count; the first
			// occurrence of each value fixes its place.
			if (searchList.contains(getValue(record, column)) && !result.contains(value)) {
				result.add(value);
			}
		}
		return result;
	}

	/**
	 * 列の値をキーに、その値を持つ最初のレコードのマップを取得する。
	 * @param column キーにする列のヘッダー名
	 * @return 値とレコードのマップ(CSVの順)
	 */
	public Map<String, String[]> getMatchedAllRecordMap(String column) {
		Map<String, String[]> map = new LinkedHashMap<String, String[]>();
		for (String[] record : csvDataList) {
			// For keys seen again the earlier record is kept; with an unknown column every key is
			// null, so the map holds just the first record.
			if (!map.containsKey(getValue(record, column))) {
				map.put(getValue(record, column), record);
			}
		}
		return map;
	}

	/**
	 * 列の値をキーに、その値を持つ全レコードのリストのマップを取得する。
	 * @param column キーにする列のヘッダー名
	 * @return 値とレコードのリストのマップ(CSVの順)
	 */
	public Map<String, List<String[]>> getMatchedSameAllRecordMap(String column) {
		Map<String, List<String[]>> map = new LinkedHashMap<String, List<String[]>>();
		for (String[] record : csvDataList) {
			String key = getValue(record, column);
			// Records sharing a key go into one list in file order.
			if (!map.containsKey(key)) {
				map.put(key, new ArrayList<String[]>());
			}
			map.get(key).add(record);
		}
		return map;
	}

	/**
	 * 列の値を重複なしで、値をキーと値にしたマップで取得する。
	 * @param column 列のヘッダー名
	 * @return 値のマップ(CSVの順)
	 */
	public Map<String, String> getAllRecordColumnValueSetMap(String column) {
		Map<String, String> map = new LinkedHashMap<String, String>();
		for (String[] record : csvDataList) {
			// Putting an existing key again keeps its original position, since LinkedHashMap
			// insertion order ignores re-insertion.
			map.put(getValue(record, column), getValue(record, column));
		}
		return map;
	}

	/**
	 * "Port" と "Host Group" がそろっているレコードの組(ポート + "," + ホストグループ)ごとに、
	 * 空のリストを持つマップを取得する。組のレコードが後から追加されなくても、その組のキーは存在する。
	 * @return 組と空のリストのマップ(CSVの順)
	 */
	protected Map<String, List<String[]>> getDefaultMatchedExistsRecordMap() {
		Map<String, List<String[]>> map = new LinkedHashMap<String, List<String[]>>();
		for (String[] record : csvDataList) {
			String port = getValue(record, "Port");
			String hostGroup = getValue(record, "Host Group");
			// isNotEmpty rejects both null, from a missing header, and "".
			if (StringUtils.isNotEmpty(port) && StringUtils.isNotEmpty(hostGroup)) {
				// Port P1 with Host Group G1 gives key "P1,G1"; a repeated pair gets a fresh empty
				// list but keeps its first position.
				map.put(port + "," + hostGroup, new ArrayList<String[]>());
			}
		}
		return map;
	}
}
