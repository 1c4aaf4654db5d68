package lanvivan.sn2.controller.com.column.cvs;

/**
 * LDEV 名のカラム（LDEV 作成の表。共通の LDEV 名のカラムと同じ）
 */
public class SJctrLdevNameFromLdevDetailColumn extends lanvivan.sn2.controller.com.column.SJctrLdevNameFromLdevDetailColumn {

	/**
	 * コンストラクタ
	 * @param key キー
	 */
	public SJctrLdevNameFromLdevDetailColumn(String key) {
		super(key);
	}
}
