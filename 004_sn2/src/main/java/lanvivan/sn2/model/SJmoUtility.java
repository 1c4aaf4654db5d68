package lanvivan.sn2.model;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.com.utility.SJcLogUty;

/**
 * モデルのユーティリティ（例外の作成とログ出力）
 */
public class SJmoUtility {

	/** ログの機能名 */
	private static final String LOG_FUNCTION = "Model";

	/**
	 * 例外にメッセージ（機能ID、モジュールID、メッセージID）を設定する
	 * @param exp		例外
	 * @param funcID	機能ID
	 * @param moduleID	モジュールID
	 * @param msgID		メッセージID
	 */
	public static void setException(SJcException exp, int funcID, int moduleID, int msgID) {
		exp.setMsg(new SJcMessage(funcID, moduleID, msgID));
	}

	/**
	 * モデル例外を作成し、発生箇所をログに出力する
	 * @param funcID	機能ID
	 * @param moduleID	モジュールID
	 * @param msgID		メッセージID
	 * @param className	クラス名
	 * @param method	メソッド名
	 * @return モデル例外
	 */
	public static SJmoException getException(int funcID, int moduleID, int msgID, String className, String method) {
		SJmoException exp = new SJmoException(new SJcMessage(funcID, moduleID, msgID));
		SJcLogUty.getLogger().warn(LOG_FUNCTION, className, method, "FuncID=" + funcID + " ModuleID=" + moduleID + " MsgID=" + msgID);
		return exp;
	}

	/**
	 * モデルの詳細ログを出力する
	 * @param className	クラス名
	 * @param method	メソッド名
	 * @param message	メッセージ
	 */
	public static void putLogDetail(String className, String method, String message) {
		SJcLogUty.getLogger().trace(LOG_FUNCTION, className, method, message);
	}
}
