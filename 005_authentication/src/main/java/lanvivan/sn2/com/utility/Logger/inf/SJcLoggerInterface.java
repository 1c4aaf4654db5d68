package lanvivan.sn2.com.utility.Logger.inf;

/**
 * ログ出力インタフェース<br>
 * 機能名、タイトル、サブタイトル、メッセージの順に1行を出力する。
 */
public interface SJcLoggerInterface {

	/**
	 * 情報ログを出力する
	 * @param function	機能名
	 * @param title		タイトル
	 * @param subTitle	サブタイトル
	 * @param message	メッセージ
	 */
	void info(String function, String title, String subTitle, String message);

	/**
	 * 情報ログを例外付きで出力する
	 */
	void info(String function, String title, String subTitle, String message, Throwable e);

	/**
	 * 警告ログを出力する
	 */
	void warn(String function, String title, String subTitle, String message);

	/**
	 * 警告ログを例外付きで出力する
	 */
	void warn(String function, String title, String subTitle, String message, Throwable e);

	/**
	 * エラーログを出力する
	 */
	void error(String function, String title, String subTitle, String message);

	/**
	 * エラーログを例外付きで出力する
	 */
	void error(String function, String title, String subTitle, String message, Throwable e);

	/**
	 * トレースログを出力する
	 */
	void trace(String function, String title, String subTitle, String message);
}
