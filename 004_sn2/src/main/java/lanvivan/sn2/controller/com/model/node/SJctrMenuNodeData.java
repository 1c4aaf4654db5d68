package lanvivan.sn2.controller.com.model.node;

/**
 * アクションメニューの項目
 */
public class SJctrMenuNodeData extends SJctrNodeData {

	/**
	 * コンストラクタ
	 * @param row メニュー定義の1行
	 */
	private SJctrMenuNodeData(Object[] row) {
		super(row[2], (String) row[4], (String) row[9], (String) row[10], (String) row[11],
				row[12] == null ? 0 : ((Integer) row[12]).intValue(), row.length > 14 ? (String[]) row[14] : null);
	}

	/**
	 * メニュー定義の1行（14 または 15 要素）から項目を作る<br>
	 * 2：論理パス、4：表示名のガイダンスキー、9：権限クラス名、10：リスナクラス名、
	 * 11：アクションID、12：選択規則、14：フラグ（"HIDE_HM" は HM で表示しない）。
	 * @param row メニュー定義の1行
	 * @return 項目
	 */
	public static SJctrMenuNodeData createMenuNodeData(Object[] row) {
		return new SJctrMenuNodeData(row);
	}
}
