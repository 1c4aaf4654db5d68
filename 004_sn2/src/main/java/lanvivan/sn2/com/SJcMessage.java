/*
 * Identifies a message by function, module and message ID, each held as a decimal string that
 * defaults to "0"; SJcException uses toString as its message text.
 */
package lanvivan.sn2.com;

import java.io.Serializable;

/**
 * メッセージ情報<br>
 * 機能ID、モジュールID、メッセージIDでメッセージを識別する（IDは数字の文字列で保持する）。
 */
public class SJcMessage implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 機能ID */
	private String functionID = "0";

	/** モジュールID */
	private String moduleID = "0";

	/** メッセージID */
	private String msgID = "0";

	/**
	 * コンストラクタ
	 */
	public SJcMessage() {
	}

	/**
	 * コンストラクタ
	 * @param functionID	機能ID
	 * @param moduleID		モジュールID
	 * @param msgID			メッセージID
	 */
	public SJcMessage(int functionID, int moduleID, int msgID) {
		// Stored as decimal text, so a negative ID keeps its minus sign.
		this.functionID = String.valueOf(functionID);
		this.moduleID = String.valueOf(moduleID);
		this.msgID = String.valueOf(msgID);
	}

	public String getFunctionID() {
		return functionID;
	}

	public String getModuleID() {
		return moduleID;
	}

	public String getMsgID() {
		return msgID;
	}

	@Override
	public String toString() {
		// For example, IDs 1, 2 and 30 give "1-2-30", and a default instance gives "0-0-0".
		return functionID + "-" + moduleID + "-" + msgID;
	}
}
