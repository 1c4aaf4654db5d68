package com.elbelio.lanvivan.rmi;

/**
 * SanRmiException のエラーコード。
 */
public class SanRmiErrorCode {
	/** アカウント情報の異常 */
	public static final int INVALID_ACCOUNT_INFO = 3000;
	/** 存在しないリソースロックID */
	public static final int INVALID_RESOURCELOCK_ID = 3001;
	/** ユーザ管理（GUM）との接続の異常 */
	public static final int GUM_CONNECTTION_ERROR = 4000;
	/** 内部の異常 */
	public static final int INTERNAL_ERROR = 9000;

	/**
	 * 例外を作成する。
	 * @param code エラーコード
	 * @return 例外
	 */
	public static SanRmiException newException(int code) {
		return newException(code, null);
	}

	/**
	 * 例外を作成する。
	 * @param code エラーコード
	 * @param detail 詳細（null 可）
	 * @return 例外
	 */
	public static SanRmiException newException(int code, String detail) {
		return new SanRmiException(code, detail == null ? String.format("ErrorCode=%d", code) : String.format("ErrorCode=%d : %s", code, detail));
	}
}
