package lanvivan.sn2.com;

import java.io.Serializable;

/**
 * メッセージ情報<br>
 * 機能ID、モジュールID、メッセージIDでメッセージを識別する。
 */
public class SJcMessage implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 機能ID */
	private int functionID;

	/** モジュールID */
	private int moduleID;

	/** メッセージID */
	private int msgID;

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
		this.functionID = functionID;
		this.moduleID = moduleID;
		this.msgID = msgID;
	}

	public int getFunctionID() {
		return functionID;
	}

	public void setFunctionID(int functionID) {
		this.functionID = functionID;
	}

	public int getModuleID() {
		return moduleID;
	}

	public void setModuleID(int moduleID) {
		this.moduleID = moduleID;
	}

	public int getMsgID() {
		return msgID;
	}

	public void setMsgID(int msgID) {
		this.msgID = msgID;
	}

	@Override
	public String toString() {
		return functionID + "-" + moduleID + "-" + msgID;
	}
}
