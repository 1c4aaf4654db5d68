package lanvivan.sn2.com.utility;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * ファイルユーティリティ
 */
public class SJcFileUty {

	/**
	 * フォルダパスと名前を連結する<br>
	 * 区切り文字 '\' と '/' はどちらも File.separator として扱う。
	 * @param folder	フォルダパス
	 * @param name		フォルダ名またはファイル名
	 * @return 連結したパス
	 */
	public static String concatFolderPath(String folder, String name) {
		String f = toLocal(folder == null ? "" : folder);
		String n = toLocal(name == null ? "" : name);
		if (f.isEmpty()) {
			return n;
		}
		if (f.endsWith(File.separator)) {
			f = f.substring(0, f.length() - 1);
		}
		if (n.startsWith(File.separator)) {
			n = n.substring(1);
		}
		return f + File.separator + n;
	}

	/**
	 * プロパティファイルを読み込む
	 * @param folder	フォルダパス
	 * @param fileName	ファイル名
	 * @return プロパティ
	 * @throws IOException 読み込めない場合
	 */
	public static Properties loadProperties(String folder, String fileName) throws IOException {
		Properties props = new Properties();
		try (InputStream in = new FileInputStream(concatFolderPath(folder, fileName))) {
			props.load(in);
		}
		return props;
	}

	private static String toLocal(String path) {
		return path.replace('\\', File.separatorChar).replace('/', File.separatorChar);
	}
}
