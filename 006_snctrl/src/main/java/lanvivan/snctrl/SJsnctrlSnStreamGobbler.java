/*
 * Copies text line by line from an input stream to a PrintStream on its own thread, so a caller
 * can start it and let it drain a stream while doing other work. The constructor wraps the input
 * in a UTF-8 reader with a 1024-character buffer. run copies until the end of the stream, then
 * closes the reader, and with it the underlying input. The PrintStream is left open for its owner.
 */
package lanvivan.snctrl;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.UnsupportedEncodingException;

import lanvivan.sn2.com.utility.Logger.inf.SJcLoggerInterface;
import lanvivan.sn2.com.utility.SJcLogUty;

/**
 * ストリームクラス
 * <p/>
 * 機能概要：
 * 入力ストリームを行単位で読み込み、出力ストリームへ書き出すStreamGobbleクラスを実装します。<br>
 * @see		SJcLoggerInterface
 * @see		SJcLogUty
 */
public class SJsnctrlSnStreamGobbler extends Thread {

	// 標準ログ出力用機能名
	private static final String	   LOG_FUNCTION = "Jetty";
	private static final String	   LOG_TITLE = SJsnctrlSnStreamGobbler.class.getSimpleName();
	
	private BufferedReader is;
	private PrintStream	   os;
	final    SJcLoggerInterface STD_LOGGER = SJcLogUty.getLogger();

	// buffer サイズ
	private static final int	   BUFFSIZE = 1024;

	/**
	 * コンストラクタ
	 *
	 * @param	is	InputStream is
	 * @param	os	PrintStream os
	 */
	public SJsnctrlSnStreamGobbler(InputStream is, PrintStream os) {
		final String	LOG_SUBTITLE = "SJsnctrlSnStreamGobbler";

		try {
			// Every Java platform supports UTF-8, so this catch is not expected to run.
			this.is = new BufferedReader(new InputStreamReader(is,"UTF-8"), BUFFSIZE);
		} catch (UnsupportedEncodingException ex){
			STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "UnsupportedEncodingException.", ex);
		}
		this.os = os;
	}

	/**
	 * 入力ストリームを行単位で読み込み、出力ストリームへ書き出します。
	 */
	@Override
	public void run() {
		final String	LOG_SUBTITLE = "run";
		STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start.");
		try {
			String line;
			// 行単位で読み込み処理
			while((line = is.readLine()) != null) {
				// readLine has already removed the line terminator, and println adds one back.
				os.println(line);
			}
		} catch (IOException x) {
			// An IOException ends the copy early; the finally block still closes the reader.
			STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Exception.", x);

		} finally {
			// 読み込み後、BufferedReader close()
			if (is != null) {
				try {
					is.close();
				} catch (Exception ex) {
					STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Exception.", ex);
				}
			}
		}
		STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");
	}
}
