package lanvivan.sn2.controller.com.column;


/**
 * LDEV ID のカラム（SJctrLdevIdFromLdevDetailColumn と同じ）
 */
public class SJctrLdevIdColumnFromLdevDetail extends SJctrLdevIdFromLdevDetailColumn {

	/**
	 * コンストラクタ
	 * @param key キー
	 */
	public SJctrLdevIdColumnFromLdevDetail(String key) {
		super(key);
	}
}
