package com.elbelio.lanvivan.data;

/**
 * データの取得、設定、読み込みの異常。
 */
public class SanDataException extends Exception {
	private static final long serialVersionUID = 1L;

	/**
	 * @param message 詳細
	 */
	public SanDataException(String message) {
		super(message);
	}

	/**
	 * @param message 詳細
	 * @param cause 原因
	 */
	public SanDataException(String message, Throwable cause) {
		super(message, cause);
	}
}
