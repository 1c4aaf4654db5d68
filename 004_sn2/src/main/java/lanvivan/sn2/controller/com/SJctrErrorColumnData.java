package lanvivan.sn2.controller.com;

/**
 * エラー表の1行（エラーの対象を表すキーとエラー情報）
 */
public class SJctrErrorColumnData {

	/** 対象キー */
	private final Object keyObj;

	/** エラー情報 */
	private final SJctrError error;

	/**
	 * コンストラクタ
	 * @param keyObj	対象キー（表の行と比較される）
	 * @param error		エラー情報
	 */
	public SJctrErrorColumnData(Object keyObj, SJctrError error) {
		this.keyObj = keyObj;
		this.error = error;
	}

	public Object getKeyObj() {
		return keyObj;
	}

	public SJctrError getError() {
		return error;
	}
}
