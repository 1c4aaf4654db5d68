package lanvivan.sn2.com.utility;

import java.io.File;

import lanvivan.sn2.base.property.SJbaseSystemPropertiesManager;

/**
 * 環境ユーティリティ<br>
 * システムプロパティ、次に SJbaseSystemPropertiesManager が読み込んだ起動設定ファイルの値を返す。
 */
public class SJcEnvUty {

	/**
	 * プロパティ値を取得する
	 * @param name プロパティ名
	 * @return 値（無い場合は null）
	 */
	public static String getProperty(String name) {
		String value = System.getProperty(name);
		if (value == null) {
			value = SJbaseSystemPropertiesManager.getProperties().getProperty(name);
		}
		return value;
	}

	/**
	 * プロパティ値を整数で取得する
	 * @param name			プロパティ名
	 * @param defaultValue	値が無いか整数でない場合の値
	 * @return 値
	 */
	public static int getProperty2int(String name, int defaultValue) {
		String value = getProperty(name);
		if (value == null) {
			return defaultValue;
		}
		try {
			return Integer.parseInt(value.trim());
		} catch (NumberFormatException e) {
			return defaultValue;
		}
	}

	/**
	 * SNベースパス（SN_BasePath、区切り文字で終わる）を取得する
	 * @return SNベースパス（未設定の場合は空文字）
	 */
	public static String getSnBasePath() {
		String path = getProperty("SN_BasePath");
		if (path == null || path.isEmpty()) {
			return "";
		}
		return path.endsWith(File.separator) ? path : path + File.separator;
	}

	/**
	 * 保守用PC上で動作しているか（プロパティ SN_MPC）
	 * @return 保守用PCの場合 true
	 */
	public static boolean isMPC() {
		return Boolean.parseBoolean(getProperty("SN_MPC"));
	}
}
