package lanvivan.sn2.controller.com;

import com.elbelio.lanvivan.data.SanDataException;
import com.elbelio.lanvivan.data.SanObject;
import com.elbelio.lanvivan.rmi.SanResponse;

/**
 * キー・バリューインタフェースのエラー情報（ErrorInfo：ErrorCode と MessageId [機能ID*100+モジュールID,
 * メッセージID]）
 */
public class SJctrKeyValueErrorInfo {

	/** エラーコード */
	private final int errorCode;

	/** メッセージID */
	private final int[] messageId;

	/**
	 * コンストラクタ
	 * @param info 応答（その ErrorInfo を読む）または ErrorInfo
	 * @throws SanDataException ErrorInfo が読めない場合
	 */
	public SJctrKeyValueErrorInfo(SanObject info) throws SanDataException {
		SanObject errorInfo = (info instanceof SanResponse) ? info.getObj("ErrorInfo") : info;
		if (errorInfo == null) {
			throw new SanDataException("ErrorInfo=null");
		}
		errorCode = errorInfo.getInt("ErrorCode");
		messageId = errorInfo.getIntArray("MessageId");
	}

	public int getErrorCode() {
		return errorCode;
	}

	/**
	 * エラー情報を生成する
	 * @return エラー情報（機能ID、モジュールID、メッセージID）
	 */
	public SJctrError createError() {
		return new SJctrError(messageId[0] / 100, messageId[0] % 100, messageId[1]);
	}
}
