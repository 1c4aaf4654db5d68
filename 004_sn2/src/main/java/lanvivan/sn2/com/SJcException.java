package lanvivan.sn2.com;

import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;

/**
 * SN2 共通例外（非チェック例外）<br>
 * 表示するメッセージ（機能ID、モジュールID、メッセージID）を保持する。
 */
public class SJcException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	/** メッセージ */
	private SJcMessage msg;

	/** エラー画面（無い場合 null） */
	private transient SJctrRelatedDispDataObject errDisp;

	/**
	 * コンストラクタ
	 */
	public SJcException() {
		this(new SJcMessage());
	}

	/**
	 * コンストラクタ
	 * @param msg メッセージ
	 */
	public SJcException(SJcMessage msg) {
		super(String.valueOf(msg));
		this.msg = msg;
	}

	/**
	 * メッセージを取得する
	 * @return メッセージ
	 */
	public SJcMessage getMsg() {
		return msg;
	}

	/**
	 * メッセージを設定する
	 * @param msg メッセージ
	 */
	public void setMsg(SJcMessage msg) {
		this.msg = msg;
	}

	/**
	 * エラー画面を取得する
	 * @return エラー画面（無い場合 null）
	 */
	public SJctrRelatedDispDataObject getErrDisp() {
		return errDisp;
	}

	/**
	 * メッセージと共に表示するエラー画面を設定する
	 * @param errDisp エラー画面
	 */
	public void setErrDisp(SJctrRelatedDispDataObject errDisp) {
		this.errDisp = errDisp;
	}

	@Override
	public String getMessage() {
		return String.valueOf(msg);
	}
}
