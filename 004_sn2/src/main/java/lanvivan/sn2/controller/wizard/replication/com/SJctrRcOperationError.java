package lanvivan.sn2.controller.wizard.replication.com;

import lanvivan.sn2.controller.com.SJctrError;

/**
 * リモートレプリケーションの操作の要素ごとのエラー（設定要求の中の位置を持つ）
 */
public class SJctrRcOperationError extends SJctrError {

	private static final long serialVersionUID = 1L;

	/** 設定要求の中の要素の位置 */
	private final int index;

	/**
	 * コンストラクタ
	 * @param index		要素の位置
	 * @param func		機能ID
	 * @param module	モジュールID
	 * @param error		エラーコード
	 */
	public SJctrRcOperationError(int index, int func, int module, int error) {
		super(func, module, error);
		this.index = index;
	}

	public int getIndex() {
		return index;
	}
}
