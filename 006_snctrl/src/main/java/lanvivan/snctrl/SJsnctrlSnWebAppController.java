/*
 * Prepares and launches a supervised Jetty server. It first finds the site install directory and
 * the program directory by walking three and five levels up from the working directory. It then
 * fills default system properties, sets up logging, routes the console streams into two log files
 * and takes a lock file against a second start. Next it builds a start command and a stop command
 * as two StringBuilders in the shared static list execCmdList; the builder steps append options
 * and check that the files and directories they name exist. A step that finds a problem sets the
 * list to null, which skips the remaining steps and keeps main from starting anything; on success
 * both commands, the period from the properties file and the site path go to a surveillance
 * thread.
 */
package lanvivan.snctrl;

import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import lanvivan.sn2.base.property.SJbaseSystemPropertiesManager;
import lanvivan.sn2.com.utility.Logger.inf.SJcLoggerInterface;
import lanvivan.sn2.com.utility.SJcFileUty;
import lanvivan.sn2.com.utility.SJcLogUty;
import lanvivan.sn2.com.utility.tomcat.SJcTomcatOutputStream;
import lanvivan.snctrl.thread.SJsnctrlSnWebAppSurveillanceThread;

/**
 * Jetty起動・停止とJetty死活監視を行うコントローラ
 */
public class SJsnctrlSnWebAppController {
	
	/**
	 * ログ出力用のファンクション名
	 */
	private static final String LOG_FUNCTION = "Jetty";
	
	/**
	 * ログ出力用のクラス名(単純クラス名)
	 */
	private static final String LOG_TITLE = SJsnctrlSnWebAppController.class.getSimpleName();

	/**
	 * JettyのWebAppのプログラムパス
	 */
	private static String mappInstPath = null;

	/**
	 * 拠点別のインストールディレクトリ
	 */
	private static String dkcPath = null;

	/**
	 * ロックファイル
	 */
	private static String lockPath = null;
	
	/**
	 * Webアプリ起動、停止コマンド格納
	 */
	private static List<StringBuilder> execCmdList = null;
	

	/**
	 * 監視周期
	 */
	private static long period = 5000;

	/**
	 * WebAppControllerスレッドクラス
	 */
	private static SJsnctrlSnWebAppSurveillanceThread thread = null;

	/**
	 * システムプロパティマネージャ
	 */
	private static SJbaseSystemPropertiesManager sysPropMgr = null;

	/**
	 * 標準ログオブジェクト
	 */
	private static SJcLoggerInterface STD_LOGGER = null;

	/**
	 * 標準出力ログファイル
	 */
	private static final String JETTY_LOG = "SN_Jetty-stdout.log";

	/**
	 * エラー出力ログファイル
	 */
	private static final String JETTY_ERR_LOG = "SN_Jetty-stderr.log";
	
	/**
	 * Jetty起動・停止とJetty死活監視する機能<br>
	 * メインメソッド
	 * 
	 * @param args	引数
	 * @throws IOException					入出力例外
	 * @throws InterruptedException			割り込みが起こりうる処理の際に発生する
	 */
	public static void main(String[] args) throws IOException, InterruptedException {
		
		final String LOG_SUBTITLE = "main";

		// init resolves the install paths, the logger, the output redirection and the lock. When
		// it returns false, no period, command or thread is set up here, and the logger may still
		// be null.
		if (init() == true) {				// 初期設定

			try {
				
				// 監視設定ファイルを読み込む
				Properties localProps = SJcFileUty.loadProperties("webappctrl", "webappctrl.properties");
				
				// The default "5" is in seconds and applies when the key is absent. A value that
				// does not parse, or a file that cannot be loaded, leaves period at its initial
				// 5000 because the assignment below is never reached.
				String periodTime = localProps.getProperty("SJ_SURVEILLANCE_PERIOD_TIME", String.valueOf(5));
				
				// Converts seconds to the milliseconds the surveillance thread takes, e.g. "10"
				// gives 10000.
				period = Long.parseLong(periodTime) * 1000;
				
			} catch (NumberFormatException e) {
				
				// The NumberFormatException handler has to come before the generic Exception
				// handler. The logged path is "webappctrl" plus a separator plus the file name,
				// matching the arguments given to loadProperties.
				STD_LOGGER.warn(LOG_FUNCTION,
						LOG_TITLE, LOG_SUBTITLE, "properties file(" + endsWithFileSeparator("webappctrl") + "webappctrl.properties" + ") format is error. keyname (" +
						"SJ_SURVEILLANCE_PERIOD_TIME" + ")");
				
			} catch (Exception e) {
				
				STD_LOGGER.warn(LOG_FUNCTION,
						LOG_TITLE, LOG_SUBTITLE, "properties file(" + endsWithFileSeparator("webappctrl") + "webappctrl.properties" + ") format is NotFound. ");
				
			}
			
			//----------------------------------------------------------------------------
			// 監視周期ログ出力
			//----------------------------------------------------------------------------
			STD_LOGGER.info(LOG_FUNCTION,
					LOG_TITLE, LOG_SUBTITLE, "period (" + String.valueOf(period) + ")");

			// コマンドライン生成
			getCommmandLine();
			
			// getCommmandLine leaves execCmdList null when a building step found a missing file, a
			// missing directory or an exception. Otherwise element 0 is the finished start command
			// and element 1 the finished stop command.
			if (execCmdList != null) {					// parameter not null
				// 開始コマンドライン出力
				STD_LOGGER.info(LOG_FUNCTION,
						LOG_TITLE, LOG_SUBTITLE, "start service command line [" + new String(execCmdList.get(0)) + "]");
				// 停止コマンドライン出力
				STD_LOGGER.info(LOG_FUNCTION,
						LOG_TITLE, LOG_SUBTITLE, "stop service command line [" + new String(execCmdList.get(1)) + "]");

				// Jettyスレッド起動
				startSN2();
			}
		}
		
		// 起動フォルダからパスを遡れなかった場合はログが未初期化のため出力しない
		if("".equals(dkcPath) || "".equals(mappInstPath) || STD_LOGGER == null){
		}else{
			// init can return before the paths are resolved or before the logger is created, and
			// only in those cases is this final log skipped.
			STD_LOGGER.info(LOG_FUNCTION,
					LOG_TITLE, LOG_SUBTITLE, "End.");
		}
	}

	/**
	 * 初期設定
	 * 
	 * @return true：正常、false：異常
	 */
	private static boolean init() {
		final String LOG_SUBTITLE = "init";

		boolean result = true;

		try {

			// 実行支援スクリプトからの情報はget,putせず、ここで取得する。
			String wk_userdir = endsWithFileSeparator(System.getProperty("user.dir"));

			// 拠点別のインストールディレクトリ初期化 
			dkcPath	= getMoveUpPathNoLogging(wk_userdir, 3);
			// dkcPath is user.dir moved up three levels with a trailing separator, e.g.
			// /a/b/c/d/e/f gives /a/b/c/. An empty string means the root was reached first; init
			// then stops before any logger exists, so nothing is logged.
			if ("".equals(dkcPath) == true) {
				return false;
			}

			// JettyのWebアプリのプログラムパス初期化 
			mappInstPath = getMoveUpPathNoLogging(wk_userdir, 5);
			// mappInstPath is five levels up, so the same example gives /a/. Both paths must be
			// set before initProperty and getCommmandLine, which append names directly to them and
			// rely on the trailing separator.
			if ("".equals(mappInstPath) == true) {
				return false;
			}


			//----------------------------------------------------------------------------
			// システムプロパティ鍛造処理
			//----------------------------------------------------------------------------
			initProperty();
			
			//----------------------------------------------------------------------------
			// ログ初期化処理
			//----------------------------------------------------------------------------
			STD_LOGGER = SJcLogUty.getLogger();
			
			//----------------------------------------------------------------------------
			// ログ出力開始
			//----------------------------------------------------------------------------
			STD_LOGGER.info(LOG_FUNCTION,
					LOG_TITLE, LOG_SUBTITLE, "Start.");
			
			STD_LOGGER.info(LOG_FUNCTION,
					LOG_TITLE, LOG_SUBTITLE, "mappInstPath is (" + mappInstPath + ")");
			STD_LOGGER.info(LOG_FUNCTION,
					LOG_TITLE, LOG_SUBTITLE, "dkcPath is (" + dkcPath + ")");

			
			//----------------------------------------------------------------------------
			// 標準出力・エラー出力をJettyログへリダイレクト
			//----------------------------------------------------------------------------
			initializeJettyLog();
			
			
			// ２重起動をチェック 
			lockPath = dkcPath + "LOCKFILE";

			// The lock file sits directly in dkcPath, whose trailing separator makes the plain
			// concatenation a valid path. A failed lock marks init as failed, so main builds and
			// starts nothing. The lock is taken after the output redirection, so the console
			// streams are already redirected even when locking fails.
			if (SJsnctrlSnLockUtility.lock(lockPath) == false) {
				
				STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE,
						LOG_SUBTITLE, "SJsnctrlSnLockUtility.lock() error (" + lockPath + ")");
				
				result = false;
			}
					
		} catch (Exception e) {
			
			// Before STD_LOGGER is assigned, the stack trace goes to the console. Redirection
			// happens later in the try block, so an exception from the first steps is not captured
			// in the Jetty stderr log.
			if (STD_LOGGER != null) {
				STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE,
						LOG_SUBTITLE, "Exception.", e);
			} else {
				e.printStackTrace();
			}
			
			result = false;
		}

		// End is logged for both outcomes once the logger exists, including after a lock failure.
		if (STD_LOGGER != null) {
			STD_LOGGER.info(LOG_FUNCTION,
					LOG_TITLE, LOG_SUBTITLE, "End.");
		}

		return result;
	}
	
	/**
	 * システムプロパティの環境変数鍛造
	 */
	private static void initProperty() {

		// Each property is set only when absent, so a value given with -D on the JVM command line
		// wins. dkcPath already ends with a separator, so the directory constant is appended
		// directly. All four are set before sysPropMgr.initialize and before init obtains the
		// logger.
		if (System.getProperty("SN_DataPath") == null ) {
			System.setProperty("SN_DataPath",
					dkcPath + SJsnctrlSnConst.SJ_DIR_NAME_SN2_DATA );
		}

		if (System.getProperty("SN_EnvFile") == null ) {
			System.setProperty("SN_EnvFile",
					dkcPath + endsWithFileSeparator(SJsnctrlSnConst.SJ_DIR_NAME_SN2_ENVFILE) + "SN2_Startup.properties" );
		}

		if (System.getProperty("SN_EnvFileV") == null ) {
			System.setProperty("SN_EnvFileV",
					dkcPath + endsWithFileSeparator(SJsnctrlSnConst.SJ_DIR_NAME_SN2_ENVFILE) + "SN2_StartupV.properties" );
		}

		if (System.getProperty("SN_LogPath") == null ) {
			// A relative name, the same one main and getIntValFromMyPropertiesFile pass as the
			// location of the properties file.
			System.setProperty("SN_LogPath", "webappctrl" );
		}

		//-------------------------------------------------------- 
		// システムプロパティマネージャインスタンスの取得
		//-------------------------------------------------------- 
		sysPropMgr = new SJbaseSystemPropertiesManager();

		//-------------------------------------------------------- 
		// システムプロパティマネージャの初期化（サービス起動共通）
		//-------------------------------------------------------- 
		sysPropMgr.initialize(0);
		
	}

	/**
	 * JettyアプリをJettyサーバに展開・起動する
	 */
	public static void startSN2() {

		final String LOG_SUBTITLE = "startSN2";

		STD_LOGGER.info(LOG_FUNCTION,
				LOG_TITLE, LOG_SUBTITLE, "Start.");

		// Jettyの起動処理
		if (thread != null && thread.isAlive() == true) {
			
			// A thread that is still running is left alone and no second one is created. A thread
			// that has finished is replaced by a new one in the else branch.
			STD_LOGGER.error(LOG_FUNCTION,
					LOG_TITLE, LOG_SUBTITLE,	"thread is alive.");
			
			// 既に起動済み
		} else {
			
			// Precondition: execCmdList holds both finished commands, which main checks before
			// calling. The thread gets the start command, the stop command, the period in
			// milliseconds and dkcPath. If construction or start throws, the error is logged and
			// no thread is started.
			try {

				// スレッドを起動
				thread = new SJsnctrlSnWebAppSurveillanceThread(
						execCmdList.get(0), execCmdList.get(1), period, dkcPath);
				thread.start();

			} catch (Exception e) {
				
				STD_LOGGER.error(LOG_FUNCTION,
						LOG_TITLE, LOG_SUBTITLE, "Exception.", e);
			}
		}
		
		STD_LOGGER.info(LOG_FUNCTION,
				LOG_TITLE, LOG_SUBTITLE, "End.");
	}
	
	/**
	 * ファイルの存在確認を行う
	 * 
	 * @param path	ファイルのフルパス
	 * @return true：あり、false:なし、エラー含む
	 */
	private static boolean isFileExists(String path) {

		final String LOG_SUBTITLE = "isFileExists";

		// False is the default and becomes true only for an existing regular file, so a directory
		// at the path also yields false. Null or empty input is logged as an error and returns
		// false.
		boolean result = false;

		STD_LOGGER.info(LOG_FUNCTION,
				LOG_TITLE, LOG_SUBTITLE, "Start.");

		if (path != null && !"".equals(path)) {

			try {

				final File file = new File(path);
				
				if (file.isFile()) {
					
					result = true;

				}
			} catch (Exception e) {
				
				STD_LOGGER.error(LOG_FUNCTION,
						LOG_TITLE, LOG_SUBTITLE, "Exception.", e);
			}
		} else {
			STD_LOGGER.error(LOG_FUNCTION,
					LOG_TITLE, LOG_SUBTITLE, "path is null");
		}
		STD_LOGGER.info(LOG_FUNCTION,
				LOG_TITLE, LOG_SUBTITLE, "End.");

		return result;
	}

	/**
	 * ディレクトリの存在確認を行う
	 * 
	 * @param path	ディレクトリのフルパス
	 * @return true：あり、false:なし、エラー含む
	 */
	private static boolean isDirectoryExists(String path) {

		final String LOG_SUBTITLE = "isDirectoryExists";

		// Same checks as isFileExists, but true only for an existing directory; a regular file at
		// the path yields false.
		boolean result = false;

		STD_LOGGER.info(LOG_FUNCTION,
				LOG_TITLE, LOG_SUBTITLE, "Start.");

		if (path != null && !"".equals(path)) {

			try {

				final File file = new File(path);

				if (file.isDirectory()) {
					result = true;
				}
			} catch (Exception e) {
				STD_LOGGER.error(LOG_FUNCTION,
						LOG_TITLE, LOG_SUBTITLE, "Exception.", e);
			}
		} else {
			STD_LOGGER.error(LOG_FUNCTION,
					LOG_TITLE, LOG_SUBTITLE, "path is null");
		}
		STD_LOGGER.info(LOG_FUNCTION,
				LOG_TITLE, LOG_SUBTITLE, "End.");
		return result;
	}	
	
	/**
	 * ディレクトリ生成を行う
	 * 
	 * @param path	ディレクトリのフルパス
	 * @return true：あり、false:生成エラー含む
	 */
	private static boolean execDirectoryMake(String path) {

		final String LOG_SUBTITLE = "execDirectoryMake";

		// Returns true without calling mkdir when the path already exists, whatever it is. mkdir
		// creates a single level, so if the parent directory is missing the result is false.
		boolean result = true;

		STD_LOGGER.info(LOG_FUNCTION,
				LOG_TITLE, LOG_SUBTITLE, "Start.");

		try {

			final File dirs = new File(path);
			
			if (!dirs.exists()) {
				
				if (!dirs.mkdir()) {
					
					STD_LOGGER.error(LOG_FUNCTION,
							LOG_TITLE, LOG_SUBTITLE, "to many make directorys");
					
					result = false;
				}
			}
		} catch (Exception e) {
			
			STD_LOGGER.error(LOG_FUNCTION,
					LOG_TITLE, LOG_SUBTITLE, "Exception.", e);
			
			result = false;
		}
		
		STD_LOGGER.info(LOG_FUNCTION,
				LOG_TITLE, LOG_SUBTITLE, "End.");

		return result;
	}
	
	/**
	 * 配下のディレクトリをすべて削除する
	 * 
	 * @param f	ディレクトリのFileクラスのオブジェクト
	 * @return true：削除成功（存在しない場合を含む）、false:削除失敗
	 */
	private static boolean clearWorkDirectory(File f) {

		// Deletes depth first: a directory's children are cleared recursively before the directory
		// itself, since a directory must be empty to be deleted. The first failure stops the walk
		// and returns false, leaving the entries not yet visited in place.
		final String LOG_SUBTITLE = "clearWorkDirectory";

		// ファイルが存在しなければ正常として処理を終了する
		if (! f.exists()) {
			
			// A missing path counts as success, so callers can clear a directory that may not
			// exist.
			return true;
		}

		// 引数のfが普通のファイルの場合
		if (f.isFile()) {
			
			// ファイルを削除する
			if (! f.delete()) {
				
				STD_LOGGER.error(LOG_FUNCTION,
						LOG_TITLE, LOG_SUBTITLE, "I failed in the deletion of the file. (" + f.getPath() + ")");
				
				// ファイルの削除に失敗した場合
				return false;
			}
		}

		// 引数のfがディレクトリの場合
		if (f.isDirectory()) {
			
			// ディレクトリに含まれる配下のファイル・ディレクトリを取得する
			final File[] files = f.listFiles();

			// 配下のファイル・ディレクトリを総舐めする
			for (File file : files) {

				// 配下のファイル・ディレクトリを削除する
				if (!clearWorkDirectory(file)) {

					// 配下のファイル・ディレクトリの削除に失敗した場合
					return false;
				}
			}

			// ディレクトリを削除する
			if (! f.delete()) {
				
				STD_LOGGER.error(LOG_FUNCTION,
						LOG_TITLE, LOG_SUBTITLE, "I failed in the deletion of the file. (" + f.getPath() + ")");
				
				// ディレクトリの削除に失敗した場合
				return false;
			}
		}

		return true;
	}
	
	/**
	 * ディレクトリ名の終わりにセパレータを付加する<br>
	 * 
	 * null、空文字列の場合セパレータのみ
	 * 
	 * @param	path	対象のフルパス
	 * @return	セパレータ付きのパス
	 */
	private static String endsWithFileSeparator(String path) {
		
		// pathがnull、空文字列の場合はセパレータのみ
		if (path == null || "".equals(path)) {
			
			// Null or empty becomes the bare separator. Otherwise exactly one trailing separator
			// is ensured, e.g. "webappctrl" becomes "webappctrl/" on Unix, and an input already
			// ending in one is returned unchanged.
			path = File.separator;
			
		} else {
			
			// セパレータが末尾についていない場合、セパレータを付けて返す
			if		(!path.endsWith(File.separator))
				path += File.separator;
		}
		
		return path;
	}
	
	/**
	 * パスを引数のレベル数だけ上に移動したパスを返す
	 * ファイルシステムの属性から末尾にセパレータ保証
	 * 
	 * @param path	操作ディレクトリ
	 * @param mlevel	ディレクトリの移動数
	 */
	private static String getMoveUpPath(String path, int mlevel) {

		final String LOG_SUBTITLE = "getMoveUpPath";

		STD_LOGGER.info(LOG_FUNCTION,
				LOG_TITLE, LOG_SUBTITLE, "Start.  path = (" + path + "), mlevel = (" + String.valueOf(mlevel) + ")");
		
		// Same walk as getMoveUpPathNoLogging, but it logs start and end, so STD_LOGGER must
		// already be set. Each getParent drops one name, and reaching the root before mlevel steps
		// gives an empty string.
		String curdir = path;
		
		try {

			for(int i = 0; i < mlevel; i++) {
				
				final File currentDirectory = new File(curdir);
				
				curdir = currentDirectory.getParent();
				
				// 親ディレクトリを上がりきり。getParentがnullを返す場合
				if(curdir == null) {
					
					curdir = "";
					
					break;
				}
			}
			
		} catch (Exception e) {
			
			STD_LOGGER.error(LOG_FUNCTION,
					LOG_TITLE, LOG_SUBTITLE, "Exception.", e);
			
			curdir="";
		}
		
		// The empty string that marks failure is returned as is so callers can test for it; a path
		// that was found gets a trailing separator.
		if (! "".equals(curdir)) {
			
			curdir = endsWithFileSeparator(curdir);
		}

		STD_LOGGER.info(LOG_FUNCTION,
				LOG_TITLE, LOG_SUBTITLE, "End. path = (" + curdir + ")");
		
		return curdir;
	}	
	
	/**
	 * ファイルの存在チェックしリストに追加する<br>
	 * optkeyがnullか空文字列の場合は値のリストのみ<br>
	 * 
	 * @param wkpath			パラメータのリスト文字列
	 * @param	optkey			-で始まるパラメータキー
	 * @return true：あり、false:なし、エラー含む
	 */
	private static boolean chkFileMakeParameter(String wkpath, String optkey) {

		final String LOG_SUBTITLE = "chkFileMakeParameter";

		boolean result = true;

		STD_LOGGER.info(LOG_FUNCTION,
				LOG_TITLE, LOG_SUBTITLE, "start.");

		// The leading space separates the option from text already in the start command. For
		// example, key "--ini" and path p give --ini="p", while an empty or null key gives just
		// "p" in quotes.
		String wkval = " ";
		
		if		(optkey != null && !"".equals(optkey))
			wkval += optkey + "=\"" + wkpath + "\"";
		else 
			wkval += "\"" + wkpath + "\"";
		
		// Only an existing regular file is appended, and only to the start command. A missing file
		// returns false and leaves the command unchanged, so the caller decides whether to discard
		// the list.
		if (!isFileExists(wkpath)) 			// ファイル存在チェック
		{
			STD_LOGGER.error(LOG_FUNCTION,
					LOG_TITLE, LOG_SUBTITLE, "File not found " + wkpath);
			
			result = false;
		} else {
			// パラメータリストに追加
			STD_LOGGER.info(LOG_FUNCTION,
					LOG_TITLE, LOG_SUBTITLE, wkpath);
			
			// 生成したコマンドラインのパラメータをセット
			// 開始コマンドに追加
			execCmdList.get(0).append(wkval);
		}
		
		STD_LOGGER.info(LOG_FUNCTION,
				LOG_TITLE, LOG_SUBTITLE, "end.");

		return result;
	}

	/**
	 * ディレクトリの存在チェックしリストに追加する<br>
	 * 
	 * @param wkpath			パラメータのリスト文字列
	 * @param	optkey			-で始まるパラメータキー
	 * @param	mode			0:ない場合異常, 1:なければ生成チェックだけ, 2:再生成完了
	 * @return true：あり、false:なし、エラー含む
	 */
	private static boolean chkDirMakeParameter(String wkpath, String optkey, int mode) {

		final String LOG_SUBTITLE = "chkDirMakeParameter";

		boolean result = true;

		STD_LOGGER.info(LOG_FUNCTION,
				LOG_TITLE, LOG_SUBTITLE, "start.");

		// The option is always written as key="path" with a leading space, so optkey must be a
		// real option name here.
		String wkval =  " " + optkey + "=\"" + wkpath + "\"";
		
		if (!isDirectoryExists(wkpath)) 			// ディレクトリ存在チェック
		{
			// Mode 0 requires the directory to exist; any other mode creates a missing one. A
			// missing directory is therefore also created in mode 2, because this branch is
			// checked before the cleanup branch.
			if (0 == mode)
			{
				STD_LOGGER.error(LOG_FUNCTION,
						LOG_TITLE, LOG_SUBTITLE, "Directory not found " + wkpath);
				
				result = false;
			}
			else if (!execDirectoryMake(wkpath))		// ディレクトリがなければ生成
			{
				STD_LOGGER.error(LOG_FUNCTION,
						LOG_TITLE, LOG_SUBTITLE, "Directory not found " + wkpath);
				
				result = false;
			}
		}
		else if (2 == mode)						// あればクリーンアップ
		{
			// In mode 2 an existing directory is deleted with everything under it and recreated
			// empty. The deletion result is not checked; only whether the recreation succeeds
			// affects the result.
			final File delFile = new File(wkpath);
			
			clearWorkDirectory(delFile);
			
			if (!execDirectoryMake(wkpath))			// クリーンアップしたディレクトリを再生成
			{
				STD_LOGGER.error(LOG_FUNCTION,
						LOG_TITLE, LOG_SUBTITLE, "Directory not found " + wkpath);
				
				result = false;
			}
		}
		
		// The option reaches the start command only when the directory is present at the end; the
		// stop command never receives directory options.
		if (result) {
			
			// パラメータリストに追加
			STD_LOGGER.info(LOG_FUNCTION,
					LOG_TITLE, LOG_SUBTITLE, wkpath);
			
			//
			// 生成したコマンドラインのパラメータをセット
			//
			// パラメータリストに追加。開始コマンドに追加。停止コマンドは不要
			//
			
			execCmdList.get(0).append(wkval);
		}
		
		STD_LOGGER.info(LOG_FUNCTION,
				LOG_TITLE, LOG_SUBTITLE, "end.");

		return result;
	}
	
	/**
	 * Java呼び出しの命令とJettyのjarのパスを追加
	 */
	private static void getMakeProgramParameters(){
	
		final String LOG_SUBTITLE = "getMakeProgramParameters";
		
		// Both file checks run even after the first one fails, so every missing file is logged.
		// The list is discarded only at the end.
		boolean result = true;
		
		STD_LOGGER.info(LOG_FUNCTION,
				LOG_TITLE, LOG_SUBTITLE, "start.");
		
		// java命令
		String wkval = mappInstPath +
				endsWithFileSeparator(SJsnctrlSnConst.SJ_DIR_NAME_OSS_JAVA)
				+ "java.exe";
		
		// The java path is mappInstPath plus the java directory, a separator and java.exe. It
		// opens both commands without quotes, as the first token of each command line.
		if (!isFileExists(wkval)) 		// ファイル存在チェック
		{
			STD_LOGGER.error(LOG_FUNCTION,
					LOG_TITLE, LOG_SUBTITLE, "File not found " + wkval);
			
			result = false;
		} else {
			
			// パラメータリストに追加
			STD_LOGGER.info(LOG_FUNCTION,
					LOG_TITLE, LOG_SUBTITLE, wkval);
			
			//
			// 生成したコマンドラインのパラメータをセット
			//
			// パラメータリストに追加。開始コマンドに追加、停止コマンドに追加
			//			
			execCmdList.get(0).append(wkval);
			execCmdList.get(1).append(wkval);
		}
			
		// jetty jar
		final String wkpath = mappInstPath +
				endsWithFileSeparator(SJsnctrlSnConst.SJ_DIR_NAME_OSS_JETTY)
				+ "start.jar";
		
		// start.jar follows as -jar with a quoted path in both commands. Start and stop therefore
		// launch the same program and differ only in the options appended later.
		wkval = " -jar \"" + wkpath + "\"";

		if (!isFileExists(wkpath)) 		// ファイル存在チェック
		{
			STD_LOGGER.error(LOG_FUNCTION,
					LOG_TITLE, LOG_SUBTITLE, "File not found " + wkpath);
			
			result = false;
		} else {
			
			// パラメータリストに追加
			STD_LOGGER.info(LOG_FUNCTION,
					LOG_TITLE, LOG_SUBTITLE, wkpath);

			//
			// 生成したコマンドラインのパラメータをセット
			//
			// パラメータリストに追加。開始コマンドに追加、停止コマンドに追加
			//			
			execCmdList.get(0).append(wkval);
			execCmdList.get(1).append(wkval);
		}

		STD_LOGGER.info(LOG_FUNCTION,
				LOG_TITLE, LOG_SUBTITLE, "end.");
		
		// Setting the shared list to null is how failure reaches getCommmandLine, which then skips
		// every later step.
		if (result == false) {
			// リストはnullにする
			execCmdList = null;
		}

		return;
		
	}
	
	/**
	 * Jettyの設定（xml）ファイルとファイルパラメータを追加
	 */
	private static void getMakeConfFileParameters(){
		
		final String LOG_SUBTITLE = "getMakeConfFileParameters";
		
		boolean result = true;
		
		STD_LOGGER.info(LOG_FUNCTION,
				LOG_TITLE, LOG_SUBTITLE, "start.");
		
		// start.ini
		String wkpath = dkcPath + 
						endsWithFileSeparator(SJsnctrlSnConst.SJ_DIR_NAME_SN2_JETTY) + 
						"start.ini";
		
		// The start command receives these options in this order: the ini option, the three XML
		// files as bare quoted paths, then the environment file as a -D property. Each check runs
		// even after an earlier one fails.
		if (!chkFileMakeParameter(wkpath, "--ini")) {
			result = false;
		}
		
		// etc/jetty.xml
		wkpath = dkcPath +
				 endsWithFileSeparator(SJsnctrlSnConst.SJ_DIR_NAME_SN2_JETTY_ETC) +
				 "jetty.xml";
		
		if (!chkFileMakeParameter(wkpath, "")) {
			result = false;
		}
		
		// etc/jetty-requestlog.xml
		wkpath = dkcPath +
				 endsWithFileSeparator(SJsnctrlSnConst.SJ_DIR_NAME_SN2_JETTY_ETC) +
				 "jetty-requestlog.xml";
		
		if (!chkFileMakeParameter(wkpath, "")) {
			result = false;
		}
		
		// etc/jetty-deploy.xml
		wkpath = dkcPath +
				 endsWithFileSeparator(SJsnctrlSnConst.SJ_DIR_NAME_SN2_JETTY_ETC) +
				 "jetty-deploy.xml";
		
		if (!chkFileMakeParameter(wkpath, "")) {
			result = false;
		}
		
		// 環境設定ファイル
		wkpath = dkcPath +
				 endsWithFileSeparator(SJsnctrlSnConst.SJ_DIR_NAME_SN2_ENVFILE) +
				 "SN2_Startup.properties";
		
		// This passes the same startup properties file that initProperty sets as SN_EnvFile for
		// this process, now to the Jetty JVM.
		if (!chkFileMakeParameter(wkpath, "-DSN_EnvFile")) {
			result = false;
		}
		
		STD_LOGGER.info(LOG_FUNCTION,
				LOG_TITLE, LOG_SUBTITLE, "end.");
		
		if (result == false) {
			// リストはnullにする
			execCmdList = null;
		}
		
		return;
	}
	
	/**
	 * 作業ディレクトリとロケーションのパラーメータを作成する
	 */
	private static void getMakeWorkDirectoryParameters(){
		
		final String LOG_SUBTITLE = "getMakeWorkDirectoryParameters";
		
		boolean result = true;
		
		STD_LOGGER.info(LOG_FUNCTION,
				LOG_TITLE, LOG_SUBTITLE, "start.");
		
		// 共通ルートパス（結果は判定しない）
		String wkpath = mappInstPath + SJsnctrlSnConst.SJ_DIR_NAME_CMN_ROOT;

		// The results for the two common paths do not count toward the overall outcome. A missing
		// common directory only leaves out its option while the build continues.
		boolean dummy = chkDirMakeParameter(wkpath, "-DCmn_BasePath", 0);
		
		// 共通データパス（結果は判定しない）
		wkpath = mappInstPath + SJsnctrlSnConst.SJ_DIR_NAME_CMN_DATA;
		
		dummy = chkDirMakeParameter(wkpath, "-DCmn_DataPath", 0);
		
		// SNルートパス
		wkpath = dkcPath + "dkc200";

		// From here on, a missing directory fails the whole build. The base path is dkcPath plus
		// the literal name dkc200.
		if (!chkDirMakeParameter(wkpath, "-DSN_BasePath", 0)) {
			result = false;
		}
		
		wkpath = dkcPath + SJsnctrlSnConst.SJ_DIR_NAME_SN2_DATA;

		if (!chkDirMakeParameter(wkpath, "-DSN_DataPath", 0)) {
			result = false;
		}

		// Jettyルートロケーション
		wkpath = mappInstPath + SJsnctrlSnConst.SJ_DIR_NAME_OSS_JETTY;
		
		if (!chkDirMakeParameter(wkpath, "-Djetty.home", 0)) {
			result = false;
		}
				
		// Jettyログロケーション
		wkpath = dkcPath + SJsnctrlSnConst.SJ_DIR_NAME_SN2_LOGS;

		// Mode 1 is used for the logs and temp directories, which are created when missing; the
		// Jetty home and the other base paths must already exist.
		if (!chkDirMakeParameter(wkpath, "-Djetty.logs", 1)) {
			result = false;
		}
		
		// Java tmpdir、ワークロケーション
		wkpath = dkcPath + SJsnctrlSnConst.SJ_DIR_NAME_SN2_WORK;

		if (!chkDirMakeParameter(wkpath, "-Djava.io.tmpdir", 1)) {
			result = false;
		}
		
		// Catalina Baseロケーション
		wkpath = dkcPath + SJsnctrlSnConst.SJ_DIR_NAME_SN2_CATALINA_BASE;

		if (!chkDirMakeParameter(wkpath, "-Dcatalina.base", 0)) {
			result = false;
		}

		STD_LOGGER.info(LOG_FUNCTION,
				LOG_TITLE, LOG_SUBTITLE, "end.");

		if (result == false) {
			// リストはnullにする
			execCmdList = null;
		}

		return;
		
	}

	/**
	 * JettyサーバをJava VMから呼び出すポートパラーメータを作成する
	 */
	private static void getMakePortNumberParameters(){
		
		final String LOG_SUBTITLE = "getMakePortNumberParameters";

		int wpno = 0;
		
		String dkcKind = "";
		
		String wkval = "";

		boolean result = true;

		STD_LOGGER.info(LOG_FUNCTION,
				LOG_TITLE, LOG_SUBTITLE, "start.");

		// The port numbers come from the same properties file as the period, with 8081 and 8211 as
		// defaults when a key is absent or invalid.
		try {
			
			// 拠点種別 By dkcPath
			final File file = new File(dkcPath);
			
			dkcKind = file.getName();
			
			// PROXY_PORT
			wpno = getIntValFromMyPropertiesFile("SJ_PROXY_PORT_NO", 8081);
			
			// jetty.port goes only into the start command, since only the started server listens
			// on it.
			wkval = " -Djetty.port=" + String.valueOf(wpno);
			
			// 生成したコマンドラインのパラメータをセット
			execCmdList.get(0).append(wkval);

			// STOP.PORT
			wpno = getIntValFromMyPropertiesFile("SJ_SERVICE_STOP_PORT_NO", 8211);
			
			// STOP.PORT goes into both commands: the running server listens on it and the stop
			// command connects to it, so both must carry the same number, e.g. 8211 when unset.
			wkval = " -DSTOP.PORT=" + String.valueOf(wpno);

			// 生成したコマンドラインのパラメータをセット
			execCmdList.get(0).append(wkval);
			
			execCmdList.get(1).append(wkval);
			
		} catch (Exception e) {
			
			STD_LOGGER.error(LOG_FUNCTION,
					LOG_TITLE, LOG_SUBTITLE, "Exception.", e);
			// Any exception discards the whole list, including options already appended.
			result = false;
		}

		STD_LOGGER.info(LOG_FUNCTION,
				LOG_TITLE, LOG_SUBTITLE, "end.");
		
		if (result == false) 
			// リストはnullにする
			execCmdList = null;

		return;
		
	}

	/**
	 * JettyサーバをJava VMから呼び出すそのほかのパラーメータを作成する
	 */
	private static void getMakeOtherParameters(){
		
		final String LOG_SUBTITLE = "getMakeOtherParameters";
		
		STD_LOGGER.info(LOG_FUNCTION,
				LOG_TITLE, LOG_SUBTITLE, "start.");

		// STOP.KEY is appended identically to both commands because the server accepts a stop
		// request only when its key matches the one it started with.
		String wkval = " -DSTOP.KEY=\"STOP_KEY_PLACEHOLDER\"";
		// 生成したコマンドラインのパラメータをセット
		execCmdList.get(0).append(wkval);

		execCmdList.get(1).append(wkval);

		// --stop appears only in the stop command, so the same start.jar invocation asks the
		// running server to shut down instead of starting a new one.
		wkval = " --stop";
		// 生成したコマンドラインのパラメータをセット
		execCmdList.get(1).append(wkval);
		
		STD_LOGGER.info(LOG_FUNCTION,
				LOG_TITLE, LOG_SUBTITLE, "end.");
		
		return;
		
	}

	/**
	 * JettyサーバをJava VMから呼び出す開始・停止のコマンドラインを作成する
	 */
	private static void getCommmandLine()
	{
		final String LOG_SUBTITLE = "getCommmandLine";
		
		STD_LOGGER.info(LOG_FUNCTION,
				LOG_TITLE, LOG_SUBTITLE, "start.");

		// リストを初期化する。必ず要素数は2になるように追加した初期値が与えられるのでエラーとなることはない（構造の問題）
		// 1つ目は開始のCommmandLine
		// 2つ目は停止のCommmandLine
		execCmdList = new ArrayList<StringBuilder>();
		
		// The element order is fixed: index 0 is the start command and index 1 the stop command,
		// and every builder step appends to these two by index.
		final StringBuilder startCmd = new StringBuilder();
		final StringBuilder stopCmd = new StringBuilder();
		
		execCmdList.add(startCmd);
		execCmdList.add(stopCmd);

		// プログラムJava VM、jetty.jarのパス
		getMakeProgramParameters();

		// getMakeConfFileParameters sets the list to null when a configuration file is missing.
		if (execCmdList != null) 
		{
			// 設定（xml）ファイルとファイルパラメータ
			getMakeConfFileParameters();
		}
		
		
		// Each later step runs only while the list is still non-null, so the first step that fails
		// stops the build. A full result is: start = java -jar "start.jar" --ini, the three XML
		// files, -DSN_EnvFile, the -D path options, -Djetty.port=8081, -DSTOP.PORT=8211 and
		// -DSTOP.KEY; stop = java -jar "start.jar" -DSTOP.PORT=8211 -DSTOP.KEY --stop.
		if (execCmdList != null) 
		{
			// 作業ディレクトリとロケーションパラメータ
			getMakeWorkDirectoryParameters();
		}
			
		if (execCmdList != null) 
		{
			// ポート番号
			getMakePortNumberParameters();
		}
		
		if (execCmdList != null) 
		{
			// そのほか（StopKeyとStopコマンド）
			getMakeOtherParameters();
		}

		STD_LOGGER.info(LOG_FUNCTION,
				LOG_TITLE, LOG_SUBTITLE, "end.");

		return;
	}
	
	/**
	 * 拠点別の環境パラメータファイルから整数値を取り出す
	 * 
	 * @param	KeyName		キー名
	 * @param	DefValue	デフォルト値（取得できない場合はこれ）
	 * @return	整数値
	 */
	private static int getIntValFromMyPropertiesFile(String KeyName, int DefValue){
		
		final String LOG_SUBTITLE = "getIntValFromMyPropertiesFile";
		
		STD_LOGGER.info(LOG_FUNCTION,
				LOG_TITLE, LOG_SUBTITLE, "start.");
		
		// The file is loaded again on every call. An absent key yields the default through
		// getProperty, and an unparsable value or a load failure keeps the default with a warning,
		// e.g. "abc" for SJ_PROXY_PORT_NO returns 8081.
		int retval = DefValue;
		
		try {
			
			// 監視設定ファイルを読み込む
			Properties localProps = SJcFileUty.loadProperties("webappctrl", "webappctrl.properties");

			String retstr = localProps.getProperty(KeyName, String.valueOf(DefValue));
			
			retval = Integer.parseInt(retstr);
		
		} catch (NumberFormatException e) {
			
			STD_LOGGER.warn(LOG_FUNCTION,
					LOG_TITLE, LOG_SUBTITLE, "properties file(" + endsWithFileSeparator("webappctrl") + "webappctrl.properties" + ") format is error. keyname (" +
					KeyName + ")");
			
		} catch (Exception e) {
			
			STD_LOGGER.warn(LOG_FUNCTION,
					LOG_TITLE, LOG_SUBTITLE, "properties file(" + endsWithFileSeparator("webappctrl") + "webappctrl.properties" + ") format is NotFound. ");
			
		}
		
		STD_LOGGER.info(LOG_FUNCTION,
				LOG_TITLE, LOG_SUBTITLE, "end. retval (" + String.valueOf(retval) + ")");
			
		return retval;
	}

	/**
	 * パスを引数のレベル数だけ上に移動したパスを返す(ログは使用しない)
	 * ファイルシステムの属性から末尾にセパレータ保証
	 * 
	 * @param path	操作ディレクトリ
	 * @param mlevel	ディレクトリの移動数
	 */
	private static String getMoveUpPathNoLogging(String path, int mlevel) {
		
		// Used by init before the logger exists, so failure is reported only by the empty return
		// value. For example, "/a/b/c/" with mlevel 3 gives "/a/b", "/a", then "/", and the result
		// is "/". With mlevel 4, getParent of "/" is null and the result is "".
		String curdir = path;
		
		try {

			for(int i = 0; i < mlevel; i++) {
				
				final File currentDirectory = new File(curdir);
				
				curdir = currentDirectory.getParent();
				
				// 親ディレクトリを上がりきり。getParentがnullを返す場合
				if(curdir == null) {
					
					curdir = "";
					
					break;
				}
			}
			
		} catch (Exception e) {
			
			curdir="";
		}
		
		if(curdir == null) {
			curdir = "";
		} else if (! "".equals(curdir)) {
			
			curdir = endsWithFileSeparator(curdir);
		}
		
		
		return curdir;
	}
	
	/**
	 * Jettyログの初期化処理.<br>
	 * 起動時のコンソール出力、エラー出力を<br>
	 * SN_Jetty-stdout.log、SN_Jetty-stderr.logにリダイレクトする<br>
	 */
	private static void initializeJettyLog(){
		
		// Loggerオブジェクト作成
		final SJcLoggerInterface loggerJetty = SJcLogUty.getLogger(JETTY_LOG);
		final SJcLoggerInterface logger_err_Jetty = SJcLogUty.getLogger(JETTY_ERR_LOG);
		
		// OutputStream(JettyのstdoutLogger)
		final SJcTomcatOutputStream os = new SJcTomcatOutputStream(loggerJetty);
		// Each logger is wrapped in an output stream and a PrintStream. After the two setters
		// below, anything the process prints to System.out or System.err, including
		// printStackTrace output, goes to these loggers.
		final PrintStream ps = new PrintStream(os);   
		// OutputStream(JettyのstderrLogger)
		final SJcTomcatOutputStream osr = new SJcTomcatOutputStream(logger_err_Jetty);
		final PrintStream psr = new PrintStream(osr);

		// init calls this after it has obtained the standard logger, so that logger was created
		// before the console streams were replaced.
		System.setOut(ps);	
		System.setErr(psr);
	}
}
