package lanvivan.sn2.com.utility.tomcat;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;

import lanvivan.sn2.com.utility.Logger.inf.SJcLoggerInterface;

/**
 * ロガー出力ストリーム<br>
 * 書き込まれた文字列を1書き込み（または改行）ごとに1行としてロガーへ出力する。
 * System.setOut / System.setErr に渡す PrintStream の出力先として使う。
 */
public class SJcTomcatOutputStream extends OutputStream {

	/** 出力先ロガー */
	private final SJcLoggerInterface logger;

	/** 未出力の文字列 */
	private final ByteArrayOutputStream buffer = new ByteArrayOutputStream();

	/**
	 * コンストラクタ
	 * @param logger 出力先ロガー
	 */
	public SJcTomcatOutputStream(SJcLoggerInterface logger) {
		this.logger = logger;
	}

	/**
	 * 1バイト書き込む（改行で1行を出力する）
	 * @param b バイト
	 */
	@Override
	public synchronized void write(int b) {
		if (b == '\n') {
			flush();
		} else {
			buffer.write(b);
		}
	}

	/**
	 * 書き込んだ文字列を1行として出力する
	 * @param b		バイト列
	 * @param off	開始位置
	 * @param len	長さ
	 */
	@Override
	public synchronized void write(byte[] b, int off, int len) {
		buffer.write(b, off, len);
		flush();
	}

	/**
	 * 未出力の文字列を出力する（末尾の改行は除き、空行は出力しない）
	 */
	@Override
	public synchronized void flush() {
		String line = new String(buffer.toByteArray(), Charset.defaultCharset()).replaceAll("[\r\n]+$", "");
		buffer.reset();
		if (!line.isEmpty()) {
			logger.info("SN2", "SJcTomcatOutputStream", "write", line);
		}
	}
}
