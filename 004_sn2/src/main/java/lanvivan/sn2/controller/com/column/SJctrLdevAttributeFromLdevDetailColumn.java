package lanvivan.sn2.controller.com.column;

import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * LDEV の属性のカラム（構成の LDEV は属性を持たないため「-」）
 */
public class SJctrLdevAttributeFromLdevDetailColumn extends SJctrLdevDetailColumn {

	/**
	 * コンストラクタ
	 * @param key キー
	 */
	public SJctrLdevAttributeFromLdevDetailColumn(String key) {
		super(key);
	}

	@Override
	protected String toDispString(SJmoLdevDetail ldev) {
		return "-";
	}
}
