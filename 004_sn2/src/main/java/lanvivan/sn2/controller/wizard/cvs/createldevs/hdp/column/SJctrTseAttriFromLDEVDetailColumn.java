/*
 * Ignores the LDEV detail and returns "-" for every row, overriding whatever the common LDEV
 * column would render.
 */
package lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.column;

import lanvivan.sn2.controller.com.column.SJctrLdevDetailColumn;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * LDEV の属性のカラム（構成の LDEV は持たないため「-」）
 */
public class SJctrTseAttriFromLDEVDetailColumn extends SJctrLdevDetailColumn {

	/**
	 * コンストラクタ
	 * @param key キー
	 */
	public SJctrTseAttriFromLDEVDetailColumn(String key) {
		super(key);
	}

	@Override
	protected String toDispString(SJmoLdevDetail ldev) {
		return "-";
	}
}
