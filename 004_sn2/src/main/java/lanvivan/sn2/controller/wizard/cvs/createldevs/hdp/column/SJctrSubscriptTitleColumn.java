/*
 * A header-only parent column that groups the reservation-ratio columns, adding nothing to the
 * parent class.
 */
package lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.column;

import lanvivan.sn2.controller.com.column.SJctrParentColumn;

/**
 * プールの予約の比率のグループカラム
 */
public class SJctrSubscriptTitleColumn extends SJctrParentColumn {

	/**
	 * コンストラクタ
	 * @param key キー
	 */
	public SJctrSubscriptTitleColumn(String key) {
		super(key);
	}
}
