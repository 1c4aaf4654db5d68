package lanvivan.sn2.rptdt.util;

import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * 構成レポートのユーティリティクラス<br>
 */
public class SJdtRPTDTUtils {

	/**
	 * リストの値を区切り文字で連結する。例: ["A", "B"] と ";" は "A;B"。
	 * @param list      値のリスト
	 * @param separator 区切り文字
	 * @return 連結した文字列
	 */
	public static String getAddSeparatorStr(List<String> list, String separator) {
		return StringUtils.join(list, separator);
	}
}
