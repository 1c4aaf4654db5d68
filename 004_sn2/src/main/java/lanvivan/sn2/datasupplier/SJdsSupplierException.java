package lanvivan.sn2.datasupplier;

import lanvivan.sn2.com.SJcException;

/**
 * データサプライヤ例外（非チェック例外）<br>
 * メッセージ（機能ID、モジュールID、メッセージID）に加えて、キー・バリューインタフェースの応答の
 * エラーコードを保持する。
 */
public class SJdsSupplierException extends SJcException {

	private static final long serialVersionUID = 1L;

	/** エラーコード（応答の ErrorInfo.ErrorCode、無い場合は 0） */
	private int errorCode;

	/**
	 * エラーコードを設定する
	 * @param errorCode エラーコード
	 */
	public void setErrorCode(int errorCode) {
		this.errorCode = errorCode;
	}

	/**
	 * エラーコードを取得する
	 * @return エラーコード
	 */
	public int getErrorCode() {
		return errorCode;
	}
}
