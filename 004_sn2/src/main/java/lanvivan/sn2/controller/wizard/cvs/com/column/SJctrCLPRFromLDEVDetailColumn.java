/*
 * Column that shows an LDEV's CLPR number in decimal.
 */
package lanvivan.sn2.controller.wizard.cvs.com.column;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrLdevDetailColumn;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * LDEV の CLPR 番号のカラム
 */
public class SJctrCLPRFromLDEVDetailColumn extends SJctrLdevDetailColumn {

	/**
	 * コンストラクタ
	 * @param key キー
	 */
	public SJctrCLPRFromLDEVDetailColumn(String key) {
		super(key);
	}

	@Override
	protected String toDispString(SJmoLdevDetail ldev) {
		// SJctrComUtility.toDecString converts the number, so the cell shows it in base 10.
		return SJctrComUtility.toDecString(ldev.getIClpr());
	}
}
