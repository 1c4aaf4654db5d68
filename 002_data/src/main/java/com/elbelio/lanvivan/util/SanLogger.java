/*
 * Turns a throwable's stack trace into one string by printing it through a PrintWriter into an
 * in-memory StringWriter.
 */
package com.elbelio.lanvivan.util;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * ログ出力のユーティリティ。
 */
public class SanLogger {

	/**
	 * 例外のスタックトレースを文字列にする。
	 * @param t 例外
	 * @return スタックトレース
	 */
	public static String getStackTrace(Throwable t) {
		StringWriter writer = new StringWriter();
		t.printStackTrace(new PrintWriter(writer));
		return writer.toString();
	}
}
