package lanvivan.sn2.datasupplier;

/**
 * データサプライヤの定数
 */
public interface SJdsSupplierConst {

	/** サプライヤ状態: 一括処理中（個々の呼び出しは状態を変えない） */
	int SUPPLIER_RUNNING = 1;

	/** サプライヤ状態: 待機中 */
	int SUPPLIER_READY = 2;

	/** サプライヤ状態: リモートオブジェクトを呼び出し中 */
	int SUPPLIER_ACCESS = 3;
}
