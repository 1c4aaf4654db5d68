/*
 * Holds the fixed values used to start and stop a Jetty server from a Java command line and to lay
 * out its working files. It covers option keywords, -D property names, file and directory names,
 * default ports and polling settings, and lock and log file names. There is no state and no
 * methods, only public static final fields. Values built only from literals are compile-time
 * constants that get copied into classes that use them, so changing one means recompiling those
 * classes. Paths joined with File.separator are set when the class loads, so they use the host OS
 * separator.
 */
package lanvivan.snctrl;

import java.io.File;

/**
 * 共通定数インタフェースクラス(プロダクト専用）
 *
 */
public class SJsnctrlSnConst
{

	// 標準ログ出力用機能名
	public static final String SJ_LOG_FUNCTION = "Jetty";

	// スペース
	public static final String SJ_SPACE = " ";

	// 長さ0の文字列
	public static final String SJ_EMPTY = "";

	// コマンドオプション(java)のJarファイル指定のキーワード
	public static final String SJ_OPT_KEY_JAR_STR = "-jar";

	// コマンドオプション(Jetty)のJetty設定ファイル指定のキーワード
	public static final String SJ_OPT_KEY_INI_STR = "--ini";

	// コマンドオプション(Jetty)のJAVA -D定義指定のキーワード
	public static final String SJ_OPT_KEY_DEF_STR = "-D";

	// コマンドオプション(Jetty)のJettyサービスSTOP指定のキーワード
	public static final String SJ_OPT_KEY_STP_STR = "--stop";

	/***** Jettyコマンドオプション//-D定義指定のKey  *****/
	// Jetty ProxyのSTOPKEY定義
	public static final String SJ_OPT_KEY_DEF_ENV_STOP_KEY_VAL = "sn2jetty";
	/**
	 * Property names for -D definitions; joined to SJ_OPT_KEY_DEF_STR and a value, one would read
	 * as -Djetty.port=8081 with the default proxy port.
	 */
	public static final String SJ_OPT_KEY_DEF_ENV_SN_ENVFILE   = "SN_EnvFile";
	public static final String SJ_OPT_KEY_DEF_ENV_JETTY_HOME   = "jetty.home";
	public static final String SJ_OPT_KEY_DEF_ENV_JETTY_LOGS   = "jetty.logs";
	/**
	 * java.io.tmpdir is the standard JVM property for the temporary-file directory.
	 */
	public static final String SJ_OPT_KEY_DEF_ENV_TMP_DIR      = "java.io.tmpdir";
	public static final String SJ_OPT_KEY_DEF_CATALINA_BASE	   = "catalina.base";
	public static final String SJ_OPT_KEY_DEF_ENV_PROXY_PORT   = "jetty.port";
	/**
	 * Paired with SJ_OPT_KEY_STP_STR, the stop port and key let a second launch reach the running
	 * server and ask it to stop.
	 */
	public static final String SJ_OPT_KEY_DEF_ENV_STOP_PORT    = "STOP.PORT";
	public static final String SJ_OPT_KEY_DEF_ENV_STOP_KEY     = "STOP.KEY";

	/***** サービス起動停止コマンド引数の定数定義  *****/
	// サービスExec起動モード引数値
	public static final int SJ_COMMND_START_SERVICE_POS = 0;
	/**
	 * Start is 0 and stop is 1; the two values must stay distinct for the mode to be told apart.
	 */
	public static final int SJ_COMMND_STOP_SERVICE_POS  = 1;

	// ディレクトリ構成の整合性チェックモード
	public static final int SJ_CHECK_DIR_NORMAL = 0; // ==>指定ディレクトリ必須確認
	/**
	 * The three modes are 0, 1 and 2, so a new mode needs a value outside that set.
	 */
	public static final int SJ_CHECK_DIR_MAKE   = 1; // ==>指定ディレクトリなければ作成
	public static final int SJ_CHECK_DIR_CLEAN  = 2; // ==>指定ディレクトリを残っているファイルは削除

	// ユニット用に実行ファイル名の定義
	public static final String SJ_EXEC_PRG_NAME_JAVA    = "java.exe";
	/**
	 * Bare file names with no directory part; a caller joins them to one of the directory paths
	 * below.
	 */
	public static final String SJ_EXEC_PRG_NAME_JETTY   = "start.jar";
	public static final String SJ_INI_FILE_NAME_JETTY   = "start.ini";
	public static final String SJ_CNF_FILE_NAME_JETTY   = "jetty.xml";
	public static final String SJ_CNF_FILE_NAME_JETTY_REQ 	= "jetty-requestlog.xml";
	public static final String SJ_CNF_FILE_NAME_JETTY_DEP 	= "jetty-deploy.xml";

	public static final String SJ_CNF_FILE_NAME_SN2_STARTUP   = "SN2_Startup.properties";
	/**
	 * Differs from the line above only by the V in the file name.
	 */
	public static final String SJ_CNF_FILEV_NAME_SN2_STARTUP   = "SN2_StartupV.properties";

	// VMに依存しているディレクトリの定義
	public static final String SJ_DIR_NAME_OSS_ROOT  = "OSS";
	/**
	 * Relative paths with no leading separator, so they resolve against whatever base directory a
	 * caller prefixes.
	 */
	public static final String SJ_DIR_NAME_OSS_JETTY = "OSS" + File.separator + "jetty";
	public static final String SJ_DIR_NAME_OSS_JAVA  = "OSS" + File.separator + "java" + File.separator + "bin";

	// VMに依存しないディレクトリ
	public static final String SJ_DIR_NAME_SN2_ROOT   = "dkc200";
	/**
	 * Under Windows separators this becomes dkc200\san\sn2\SN2Files, and with / on other systems
	 * it becomes dkc200/san/sn2/SN2Files.
	 */
	public static final String SJ_DIR_NAME_SN2_DATA   = "dkc200" + File.separator + "san" + File.separator + "sn2" + File.separator + "SN2Files";
	public static final String SJ_DIR_NAME_SN2_JETTY  = "dkc200" + File.separator + "san" + File.separator + "sn2" + File.separator + "jetty";
	/**
	 * Built from SJ_DIR_NAME_SN2_JETTY, so moving that directory also moves etc.
	 */
	public static final String SJ_DIR_NAME_SN2_JETTY_ETC  = SJ_DIR_NAME_SN2_JETTY + File.separator + "etc";
	public static final String SJ_DIR_NAME_SN2_WORK   = "dkc200" + File.separator + "san" + File.separator + "sn2" + File.separator + "work";
	public static final String SJ_DIR_NAME_SN2_LOGS   = "dkc200" + File.separator + "san" + File.separator + "sn2" + File.separator + "logs";
	/**
	 * Built on SJ_DIR_NAME_SN2_DATA, giving
	 * dkc200/san/sn2/SN2Files/data/base/setting/system/properties with / separators.
	 */
	public static final String SJ_DIR_NAME_SN2_ENVFILE=	SJ_DIR_NAME_SN2_DATA   + File.separator + "data" + File.separator + "base" + File.separator + "setting" + File.separator + "system" + File.separator + "properties";
	/**
	 * The same directory that SJ_DIR_NAME_SN2_DATA, _JETTY, _WORK and _LOGS each extend by one
	 * more level.
	 */
	public static final String SJ_DIR_NAME_SN2_CATALINA_BASE = "dkc200" + File.separator + "san" + File.separator + "sn2";

	public static final String SJ_DIR_NAME_CMN_ROOT =  "wk" + File.separator + "supervisor";
	/**
	 * Built on SJ_DIR_NAME_CMN_ROOT, so it reads wk/supervisor/comweb with / separators.
	 */
	public static final String SJ_DIR_NAME_CMN_DATA =  SJ_DIR_NAME_CMN_ROOT + File.separator + "comweb";

	// 利用ポート番号管理ファイル種類
	public static final String SJ_PORT_FUNC_KIND_NAME_PROXY = "ProxyPort";
	/**
	 * Names the two port-file kinds, ProxyPort for the HTTP port and JettyCtl for the stop port.
	 */
	public static final String SJ_PORT_FUNC_KIND_NAME_STOP  = "JettyCtl";


	// 常駐リスクに対応す為の動作ホームを設定するためのキーHOMEが文字列定義
	public static final String SJ_GET_PATH_KEY = "user.dir";

	public static final int SJ_GET_UNIT_PATH_POS = 3;   // 3 => ユニット直下バッチディレクトリ
	public static final int SJ_GET_MAPP_PATH_POS = 5;   // 5 => モジュール直下バッチディレクトリ

	// ロックオプション
	public static final String SJ_LOCK_PATH = "LOCKFILE";

	// ロック状態
	public static final boolean SJ_LOCK_OFF = false;  // ==> ロックしない
	public static final boolean SJ_LOCK_ON  = true;   // ==> ロックする

	// 監視間隔時間課かファイル
	public static final String SJ_WEBAPPCTRL_PROPERTIES_FNAME = "webappctrl.properties";
	/**
	 * Pairs with the file name above; this value has no extension.
	 */
	public static final String SJ_WEBAPPCTRL_PROPERTIES_PATH  = "webappctrl";


	// 監視タスクの作動間隔時間単位
	public static final long   SJ_SURVEILLANCE_PERIOD_TIME_UNIT     = 1000;

	// 監視タスクの作動間隔時間デフォルト値・デフォルト値:sec。
	public static final int    SJ_SURVEILLANCE_PERIOD_TIME_DEFAULTS = 5;

	// Jettyのアクセスを受信するポートHTTPのポート番号
	public static final int SJ_PROXY_PORT_NO_DEFAULTS     = 8081;

	// Jettyを停止状態にするためのSTOPポートのポート番号
	public static final int SJ_SERVICE_STOP_PORT_NO_DEFAULTS = 8211;


	/**
	 * Setting names whose matching defaults are declared above: period 5, proxy port 8081 and stop
	 * port 8211.
	 */
	public static final String SJ_SURVEILLANCE_PERIOD_KEY = "SJ_SURVEILLANCE_PERIOD_TIME";
	public static final String SJ_PROXY_PORT_NO_KEY       = "SJ_PROXY_PORT_NO"  ;
	public static final String SJ_SERVICE_STOP_PORT_KEY   = "SJ_SERVICE_STOP_PORT_NO";


	// 子プロセスエラーメッセージ
	public static final String SJ_ERR_MESSAGE1 = "File not found ";
	/**
	 * Both messages end in a space, so the path can be appended directly.
	 */
	public static final String SJ_ERR_MESSAGE2 = "Directory not found ";
	
	public static final String SJ_MONITORING_SET_KEY = "SJ_MONITORING_SET" ;
	public static final String WORK_LOG_MONITORING = "SN_MonitoringWork.log" ;
	/**
	 * The leading dot makes this a hidden file on Unix-like systems.
	 */
	public static final String EXTRACT_LOCK = ".extract_lock";
}
