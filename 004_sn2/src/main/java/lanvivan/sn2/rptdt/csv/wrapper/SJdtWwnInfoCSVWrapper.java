/*
 * Wraps the WwnInfo CSV rows, which carry WWN, Port, Host Group and Host Group# columns, and
 * answers host-count and host-group queries over them. init() groups complete rows into a map
 * keyed by "port,hostGroup". Only the two-argument getNumberOfHosts reads that map, so init() must
 * run before it is called. The other two queries scan csvDataList directly in file order.
 */
package lanvivan.sn2.rptdt.csv.wrapper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 * WwnInfoのCSVラッパークラス<br>
 *
 */
public class SJdtWwnInfoCSVWrapper extends SJdtCSVWrapperBase {

	// CSV定義
	private static final String csvName =  "WwnInfo";

	// ポートホストグループ単位によるWWNレコードのリストを保持する。
	private Map<String, List<String[]>> hostMapByPortHostGroup = null;

	//=====================================================//
	//  コンストラクタ
	//=====================================================//
	/**
	 * コンストラクタ
	 *
	 */
	public SJdtWwnInfoCSVWrapper() {
		super();
	}

	//=====================================================//
	//  各種定数の定義
	//=====================================================//
	/**
	 * CSVファイル名を取得する。
	 */
	@Override
	public String getCsvName() {
		return this.csvName;
	}

	//=====================================================//
	//  各種公開メソッド
	//=====================================================//
	/**
	 * 初期化処理
	 */
	@Override
	public void init() {
		// ポートホストグループ単位によるWWNレコードリストを取得する
		this.hostMapByPortHostGroup = getHostMapByPortHostGroup();
	}


	/**
	 * ポートホストグループ単位によるWWNレコードリストを取得する
	 */
	private Map<String, List<String[]>> getHostMapByPortHostGroup() {

		// フォーマットして返却するマップ
		Map<String, List<String[]>> map = getDefaultMatchedExistsRecordMap();

		for (String[] record : this.csvDataList) {
			String wwnStr = getValue(record, "WWN");
			String portStr = getValue(record, "Port");
			String hostGroupStr = getValue(record, "Host Group");
			// WWN/Port/Host Groupがそろっているレコードのみを設定する。
			if (!StringUtils.isEmpty(wwnStr) && !StringUtils.isEmpty(portStr) && !StringUtils.isEmpty(hostGroupStr)) {
				// The key joins the two values with a comma, so Port "P1" and Host Group "G1" give
				// "P1,G1", the same form that getNumberOfHosts(port, hostGroup) builds.
				String portHostGroup = portStr + "," + hostGroupStr;

				List<String[]> machedList = null;
				if (!map.containsKey(portHostGroup)) {
					// 新規追加
					machedList = new ArrayList<String[]>();
					map.put(portHostGroup, machedList);
				} else {
					// 取得済みのリストに追加する。
					machedList = map.get(portHostGroup);
				}
				machedList.add(record);
			}
		}
		return map;
	}

	/**
	 * ポート単位のホスト登録数を返却する。<br>
	 *
	 * @param portSearchStr     検索対象ポート文字列
	 *
	 * @return 登録数
	 */
	public int getNumberOfHosts(String portSearchStr) {
		int result = 0;

		// The flag stays true until the first row with the searched Port is seen; the next
		// non-matching row then ends the scan. Rows for one port must therefore be contiguous:
		// with ports A,A,B,A, a search for A counts only the first two rows.
		boolean loopFlg = true;
		for (String[] record : this.csvDataList) {
			if (portSearchStr.equals(getValue(record, "Port"))) {
				loopFlg = false;
				// Matching rows with an empty WWN are skipped, not counted.
				if (StringUtils.isNotEmpty(getValue(record, "WWN"))) {
					result++;
				}
			} else {
				// 対象Portのレコードの後に別のPortのレコードが現れた時点で処理を打ち切る
				if (!loopFlg) {
					break;
				}
			}
		}
		return result;
	}

	/**
	 * ホストグループ単位のホスト登録数を返却する。<br>
	 *
	 * @param portSearchStr     検索対象ポート文字列
	 * @param hostGroupSearchStr  検索対象ホストグループ文字列
	 *
	 * @return 登録数
	 */
	public int getNumberOfHosts(String portSearchStr, String hostGroupSearchStr) {
		String portHostGroup = portSearchStr + "," + hostGroupSearchStr;

		List<String[]> hostRecordList = this.hostMapByPortHostGroup.get(portHostGroup);
		// Every row that init() put in the map has a non-empty WWN, so the list size is the host
		// count.
		return hostRecordList.size();
	}


	/**
	 * ポートとWWNをキーにホストグループ番号を返却する。
	 *
	 * @param portSearchStr     検索対象ポート文字列
	 * @param wwnSearchStr      検索対象WWN文字列
	 *
	 * @return ホストグループ番号
	 */
	public String getHostGroupNumber(String portSearchStr, String wwnSearchStr) {
		// The result is an empty string when no row matches both values; otherwise it is the Host
		// Group# column of the first match, a different column from the Host Group used for map
		// keys.
		String result = "";
		for (String[] record : this.csvDataList) {
			if (portSearchStr.equals(getValue(record, "Port")) && wwnSearchStr.equals(getValue(record, "WWN"))) {
				result = getValue(record, "Host Group#");
				break;
			}
		}
		return result;
	}


}
