/*
 * A header-only parent column that groups the threshold columns, adding nothing to the parent
 * class.
 */
package lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.column;

import lanvivan.sn2.controller.com.column.SJctrParentColumn;

/**
 * プールのしきい値のグループカラム
 */
public class SJctrThresholdTitleColumn extends SJctrParentColumn {

	/**
	 * コンストラクタ
	 * @param key キー
	 */
	public SJctrThresholdTitleColumn(String key) {
		super(key);
	}
}
