package com.elbelio.lanvivan.rmi;

/**
 * キー・バリューインタフェースの異常（コードは SanRmiErrorCode）。
 */
public class SanRmiException extends Exception {
	private static final long serialVersionUID = 1L;

	private final int code;

	/**
	 * @param code エラーコード
	 * @param message 詳細
	 */
	public SanRmiException(int code, String message) {
		super(message);
		this.code = code;
	}

	/**
	 * エラーコードを返す。
	 * @return エラーコード
	 */
	public int getCode() {
		return code;
	}
}
