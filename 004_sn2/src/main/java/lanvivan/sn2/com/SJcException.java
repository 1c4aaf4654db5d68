package lanvivan.sn2.com;

/**
 * SN2 共通例外（非チェック例外）<br>
 * 表示するメッセージ（機能ID、モジュールID、メッセージID）を保持する。
 */
public class SJcException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	/** メッセージ */
	private SJcMessage msg;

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

	@Override
	public String getMessage() {
		return String.valueOf(msg);
	}
}
