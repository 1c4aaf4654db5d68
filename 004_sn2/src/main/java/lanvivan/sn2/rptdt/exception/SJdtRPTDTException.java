package lanvivan.sn2.rptdt.exception;

/**
 * 構成レポート生成の例外クラス<br>
 * ステータスファイルへ出力するステータスコード(SJdtStatusWriter の定数)を保持する。
 */
public class SJdtRPTDTException extends Exception {

	private static final long serialVersionUID = 1L;

	/** ステータスコード */
	private final String statusCode;

	/**
	 * コンストラクタ
	 * @param statusCode ステータスコード
	 * @param message    メッセージ
	 * @param cause      原因(無い場合はnull)
	 */
	public SJdtRPTDTException(String statusCode, String message, Throwable cause) {
		super(message, cause);
		this.statusCode = statusCode;
	}

	/**
	 * ステータスコードを返却する。
	 * @return ステータスコード
	 */
	public String getStatusCode() {
		return statusCode;
	}
}
