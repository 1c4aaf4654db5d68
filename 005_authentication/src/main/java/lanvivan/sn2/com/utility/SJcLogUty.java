/*
 * Gives out one logger per log file name, each backed by its own anonymous java.util.logging
 * Logger with a single handler. The handler appends to a UTF-8 file in SN_LogPath, or writes to
 * the console when that property is unset or the file cannot be opened. Each record is written as
 * one line with the timestamp, the level and a bracketed function/title/subtitle prefix, followed
 * by the stack trace if there is one.
 */
package lanvivan.sn2.com.utility;

import java.io.File;
import java.io.IOException;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.ConsoleHandler;
import java.util.logging.FileHandler;
import java.util.logging.Formatter;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import lanvivan.sn2.com.utility.Logger.inf.SJcLoggerInterface;

/**
 * ログユーティリティ<br>
 * ログファイルはシステムプロパティ SN_LogPath のフォルダに作成する。
 * SN_LogPath が無い場合は標準エラー出力へ出力する。
 */
public class SJcLogUty {

	/** 標準ログファイル名 */
	public static final String STD_LOG_FILE = "SN_Standard.log";

	/** ファイル名ごとのロガー */
	private static final Map<String, SJcLoggerInterface> loggers = new ConcurrentHashMap<String, SJcLoggerInterface>();

	/**
	 * 標準ログを取得する
	 * @return ロガー
	 */
	public static SJcLoggerInterface getLogger() {
		return getLogger(STD_LOG_FILE);
	}

	/**
	 * 指定ファイルへ出力するロガーを取得する
	 * @param fileName ログファイル名
	 * @return ロガー
	 */
	public static SJcLoggerInterface getLogger(String fileName) {
		// computeIfAbsent creates the logger for each file once, so repeated calls share one
		// handler and do not open the file again.
		return loggers.computeIfAbsent(fileName, SJcLogUty::createLogger);
	}

	/**
	 * ロガーを作成する
	 */
	private static SJcLoggerInterface createLogger(String fileName) {
		// LogManager に登録しない匿名ロガー: JVM 終了時の LogManager のリセットでハンドラが閉じられず、
		// シャットダウンフックのログも出力される
		Logger logger = Logger.getAnonymousLogger();
		// Keeps records away from the root logger's console handler, which would otherwise print
		// each line a second time.
		logger.setUseParentHandlers(false);
		Handler handler;
		String logPath = System.getProperty("SN_LogPath");
		try {
			// Only the JVM system property is read here, not the settings loaded by
			// SJbaseSystemPropertiesManager.
			if (logPath == null) {
				handler = new ConsoleHandler();
			} else {
				// Creates the folder if needed; if it still cannot be used, FileHandler throws
				// IOException and the console handler is used instead.
				new File(logPath).mkdirs();
				handler = new FileHandler(SJcFileUty.concatFolderPath(logPath, fileName), true);
			}
			handler.setEncoding("UTF-8");
		} catch (IOException e) {
			handler = new ConsoleHandler();
		}
		handler.setFormatter(new Formatter() {
			@Override
			public String format(LogRecord r) {
				StringBuilder sb = new StringBuilder();
				// Writes the record time as yyyy-MM-dd HH:mm:ss.SSS in the default time zone, then
				// the level name (INFO, WARNING, SEVERE or FINE) and the message.
				sb.append(String.format("%1$tF %1$tT.%1$tL", new Date(r.getMillis())))
				  .append(' ').append(r.getLevel().getName()).append(' ').append(r.getMessage())
				  .append(System.lineSeparator());
				if (r.getThrown() != null) {
					sb.append(SJcLogUty.getStackTrace(r.getThrown()));
				}
				return sb.toString();
			}
		});
		logger.addHandler(handler);
		return new SJcLogger(logger);
	}

	/**
	 * 例外のスタックトレースを文字列にする
	 */
	static String getStackTrace(Throwable e) {
		java.io.StringWriter sw = new java.io.StringWriter();
		e.printStackTrace(new java.io.PrintWriter(sw));
		return sw.toString();
	}

	/**
	 * java.util.logging による SJcLoggerInterface の実装
	 */
	private static class SJcLogger implements SJcLoggerInterface {
		private final Logger logger;

		SJcLogger(Logger logger) {
			this.logger = logger;
		}

		private void log(Level level, String function, String title, String subTitle, String message, Throwable e) {
			// For example, log(INFO, "SN2", "X", "run", "done", null) logs the message
			// "[SN2][X][run] done".
			logger.log(level, "[" + function + "][" + title + "][" + subTitle + "] " + message, e);
		}

		public void info(String function, String title, String subTitle, String message) {
			log(Level.INFO, function, title, subTitle, message, null);
		}

		public void info(String function, String title, String subTitle, String message, Throwable e) {
			log(Level.INFO, function, title, subTitle, message, e);
		}

		public void warn(String function, String title, String subTitle, String message) {
			log(Level.WARNING, function, title, subTitle, message, null);
		}

		public void warn(String function, String title, String subTitle, String message, Throwable e) {
			log(Level.WARNING, function, title, subTitle, message, e);
		}

		public void error(String function, String title, String subTitle, String message) {
			log(Level.SEVERE, function, title, subTitle, message, null);
		}

		public void error(String function, String title, String subTitle, String message, Throwable e) {
			log(Level.SEVERE, function, title, subTitle, message, e);
		}

		public void trace(String function, String title, String subTitle, String message) {
			// Traces are logged at FINE, so whether they appear depends on the level this
			// anonymous logger inherits from the root logger.
			log(Level.FINE, function, title, subTitle, message, null);
		}
	}
}
