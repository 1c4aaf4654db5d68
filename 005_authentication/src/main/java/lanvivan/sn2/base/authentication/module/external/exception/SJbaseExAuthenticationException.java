package lanvivan.sn2.base.authentication.module.external.exception;

/**
 * 外部認証の認証例外（非チェック例外）<br>
 * エラーコード 1:検索ユーザの認証失敗、2:検索失敗、3:ユーザ無し、4:証明書エラー、9999:その他、
 * 0:未設定（ユーザの認証失敗など）。
 */
public class SJbaseExAuthenticationException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	/** エラーコード */
	private int errCode;

	/**
	 * エラーコードを設定する
	 * @param errCode エラーコード
	 */
	public void setErrCode(int errCode) {
		this.errCode = errCode;
	}

	/**
	 * エラーコードを取得する
	 * @return エラーコード
	 */
	public int getErrCode() {
		return errCode;
	}
}
