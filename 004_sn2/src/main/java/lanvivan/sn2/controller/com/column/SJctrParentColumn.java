package lanvivan.sn2.controller.com.column;

/**
 * グループカラム（子カラムの見出しをまとめる。自分の値は持たない）
 */
public class SJctrParentColumn extends SJctrColumn {

	/**
	 * コンストラクタ
	 * @param key キー
	 */
	public SJctrParentColumn(String key) {
		super(key);
	}
}
