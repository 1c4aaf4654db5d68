/*
 * STAND-IN: this class is not part of the product. It stands in for the storage system (a device),
 * which is not rebuilt here: it holds a small storage configuration read from a data file and answers
 * the calls that the RMI server and the web application make to the storage side.
 */
package lanvivan.stubs;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.util.Properties;
import java.util.logging.Logger;

import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * ストレージシステムのスタンドイン（起動クラス）<br>
 * 構成データファイル（既定: クラスパスの storage.json、または第1引数のファイル）を読み込み、
 * standin.properties の standin.port で RMI レジストリを作成してサービスを登録する。
 */
public class SJstubStorageSystem {

	/** ロガー */
	static final Logger logger = Logger.getLogger("lanvivan.stubs");

	/** ストレージ構成（変更要求はここに反映する） */
	private static JSONObject config;

	/**
	 * 起動する
	 * @param args 構成データファイル（省略時はクラスパスの storage.json）
	 * @throws Exception 起動できない場合
	 */
	public static void main(String[] args) throws Exception {
		Properties settings = loadSettings();
		if (System.getProperty("java.rmi.server.hostname") == null) {
			System.setProperty("java.rmi.server.hostname", settings.getProperty("standin.host"));
		}
		loadConfig(args.length > 0 ? new FileInputStream(args[0]) : null);
		int port = Integer.parseInt(settings.getProperty("standin.port"));
		start(LocateRegistry.createRegistry(port));
		logger.info("storage system stand-in ready on port " + port);
	}

	/**
	 * スタンドインの設定（standin.properties）を読み込む
	 * @return 設定
	 * @throws IOException 読み込めない場合
	 */
	public static Properties loadSettings() throws IOException {
		Properties props = new Properties();
		try (InputStream in = SJstubStorageSystem.class.getResourceAsStream("/standin.properties")) {
			props.load(in);
		}
		return props;
	}

	/**
	 * 構成データを読み込む
	 * @param in 構成データ（null の場合はクラスパスの storage.json）
	 * @throws IOException 読み込めない場合
	 */
	public static synchronized void loadConfig(InputStream in) throws IOException {
		try (InputStream src = in != null ? in : SJstubStorageSystem.class.getResourceAsStream("/storage.json")) {
			config = new JSONObject(new JSONTokener(new String(src.readAllBytes(), StandardCharsets.UTF_8)));
		}
	}

	/**
	 * ストレージ構成を取得する（更新は同期して行う）
	 * @return ストレージ構成
	 */
	public static synchronized JSONObject getConfig() {
		return config;
	}

	/**
	 * サービスを作成してレジストリに登録する
	 * @param registry RMIレジストリ
	 * @throws Exception 登録できない場合
	 */
	public static void start(Registry registry) throws Exception {
		registry.rebind("SanStorage", SJstubSanStorage.export());
		registry.rebind(SJstubDataService.BIND_NAME, new SJstubDataService());
	}
}
