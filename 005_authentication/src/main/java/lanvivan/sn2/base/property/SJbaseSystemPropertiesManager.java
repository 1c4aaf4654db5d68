/*
 * Loads the startup settings files named by SN_EnvFile and SN_EnvFileV into one shared Properties
 * object. Because the second file is loaded last, its values override the first for any key found
 * in both.
 */
package lanvivan.sn2.base.property;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import lanvivan.sn2.com.utility.SJcLogUty;

/**
 * システムプロパティマネージャ<br>
 * システムプロパティ SN_EnvFile、SN_EnvFileV が指す起動設定ファイルを読み込み、
 * SJcEnvUty が参照する値として保持する。
 */
public class SJbaseSystemPropertiesManager {

	/** 読み込んだ起動設定 */
	private static volatile Properties properties = new Properties();

	/**
	 * 初期化する（起動設定ファイルの読み込み）
	 * @param mode 起動種別（0: サービス起動共通）
	 */
	public void initialize(int mode) {
		// Loads into a fresh object and assigns the volatile field only at the end, so readers
		// never see a half-loaded set.
		Properties props = new Properties();
		load(props, System.getProperty(SJbaseSystemPropertiesConst.SN_ENV_FILE));
		load(props, System.getProperty(SJbaseSystemPropertiesConst.SN_ENV_FILE_V));
		properties = props;
	}

	/**
	 * 読み込んだ起動設定を取得する
	 * @return 起動設定
	 */
	public static Properties getProperties() {
		return properties;
	}

	private static void load(Properties props, String fileName) {
		// If the property is missing or its path is not a regular file, the file is skipped
		// without any log entry.
		if (fileName == null || !new File(fileName).isFile()) {
			return;
		}
		try (InputStream in = new FileInputStream(fileName)) {
			props.load(in);
		} catch (IOException e) {
			SJcLogUty.getLogger().warn("SN2", "SJbaseSystemPropertiesManager", "initialize",
					"cannot read (" + fileName + ")", e);
		}
	}
}
