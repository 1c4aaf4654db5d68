package com.elbelio.lanvivan.rmi;

import com.elbelio.lanvivan.data.SanData;
import com.elbelio.lanvivan.data.SanDataException;
import com.elbelio.lanvivan.data.SanObject;

/**
 * キー・バリューインタフェースの応答。ID は要求の名前。<br>
 * 結果は "ErrorInfo" オブジェクト（"ErrorCode": int、0 は正常、"MessageId": int[2]）に入る。
 */
public class SanResponse extends SanData {
	private static final long serialVersionUID = 1L;

	/**
	 * @param id 要求の名前
	 */
	public SanResponse(String id) {
		super(id);
	}

	/**
	 * ErrorInfo.ErrorCode を返す。
	 * @return エラーコード（0 は正常）
	 * @throws SanDataException ErrorInfo がない場合
	 */
	public int errorCode() throws SanDataException {
		SanObject errorInfo = getObj("ErrorInfo");
		if (errorInfo == null)
			throw new SanDataException("ErrorInfo=null");
		return errorInfo.getInt("ErrorCode");
	}

	/** {@inheritDoc} */
	@Override
	public SanResponse clone() {
		return (SanResponse)super.clone();
	}
}
