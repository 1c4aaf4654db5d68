package lanvivan.sn2.model.data.util;

import com.elbelio.lanvivan.data.SanDataException;
import com.elbelio.lanvivan.rmi.SanResponse;

import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoUtility;

/**
 * キー・バリューインタフェース（iSCSI ほか）の応答のユーティリティ
 */
public class SJmoIscsiUtility {

	/**
	 * 応答の ErrorInfo を調べ、エラーの場合はそのメッセージ（MessageId の [機能ID*100+モジュールID, メッセージID]）の
	 * 例外を投げる
	 * @param response	応答
	 * @param className	クラス名
	 * @param method	メソッド名
	 * @throws SanDataException ErrorInfo が無い場合
	 * @throws SJmoException エラーの応答の場合
	 */
	public static void checkErrorInfo(SanResponse response, String className, String method) throws SanDataException {
		int errorCode = response.errorCode();
		if (errorCode != 0) {
			int[] msgId = response.getObj("ErrorInfo").getIntArray("MessageId");
			SJmoUtility.putLogDetail(className, method, response.id() + ": ErrorCode=" + errorCode);
			throw SJmoUtility.getException(msgId[0] / 100, msgId[0] % 100, msgId[1], className, method);
		}
	}
}
