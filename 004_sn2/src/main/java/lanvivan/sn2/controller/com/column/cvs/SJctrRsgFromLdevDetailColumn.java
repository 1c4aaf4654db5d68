package lanvivan.sn2.controller.com.column.cvs;

import lanvivan.sn2.controller.com.column.rsg.SJctrRsgColumnFromLdevDetail;

/**
 * LDEV の属するリソースグループのカラム（SJctrRsgColumnFromLdevDetail と同じ）
 */
public class SJctrRsgFromLdevDetailColumn extends SJctrRsgColumnFromLdevDetail {

	/**
	 * コンストラクタ
	 * @param key キー
	 */
	public SJctrRsgFromLdevDetailColumn(String key) {
		super(key);
	}
}
