package lanvivan.sn2.controller.com;

import lanvivan.sn2.com.utility.SJcLogUty;

/**
 * コントローラのログユーティリティ<br>
 * SJcLogUty の標準ログへ出力する。インスタンスはクラス名を保持し putlog で出力する。
 */
public class SJctrLogUty {

	/** 機能名 */
	private static final String FUNCTION = "SN2";

	/** 出力元クラス名 */
	private final String className;

	/**
	 * コンストラクタ
	 * @param className 出力元クラス名
	 */
	public SJctrLogUty(String className) {
		this.className = className;
	}

	/**
	 * ログを出力する
	 * @param method	メソッド名
	 * @param msg		メッセージ
	 */
	public void putlog(String method, String msg) {
		info(className, method, msg);
	}

	/**
	 * 情報ログを出力する
	 * @param cls		クラス名
	 * @param method	メソッド名
	 * @param msg		メッセージ
	 */
	public static void info(String cls, String method, String msg) {
		SJcLogUty.getLogger().info(FUNCTION, cls, method, msg);
	}

	/**
	 * 警告ログを出力する
	 * @param cls		クラス名
	 * @param method	メソッド名
	 * @param msg		メッセージ
	 */
	public static void warn(String cls, String method, String msg) {
		SJcLogUty.getLogger().warn(FUNCTION, cls, method, msg);
	}

	/**
	 * 警告ログを例外付きで出力する
	 * @param cls		クラス名
	 * @param method	メソッド名
	 * @param msg		メッセージ
	 * @param e			例外
	 */
	public static void warn(String cls, String method, String msg, Throwable e) {
		SJcLogUty.getLogger().warn(FUNCTION, cls, method, msg, e);
	}

	/**
	 * エラーログを出力する
	 * @param cls		クラス名
	 * @param method	メソッド名
	 * @param msg		メッセージ
	 */
	public static void error(String cls, String method, String msg) {
		SJcLogUty.getLogger().error(FUNCTION, cls, method, msg);
	}

	/**
	 * エラーログを例外付きで出力する
	 * @param cls		クラス名
	 * @param method	メソッド名
	 * @param msg		メッセージ
	 * @param e			例外
	 */
	public static void error(String cls, String method, String msg, Throwable e) {
		SJcLogUty.getLogger().error(FUNCTION, cls, method, msg, e);
	}
}
