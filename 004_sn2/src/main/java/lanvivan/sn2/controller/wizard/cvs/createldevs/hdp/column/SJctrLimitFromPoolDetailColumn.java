/*
 * Inherits the base rendering unchanged: "-" for any pool and "?" for an empty row.
 */
package lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.column;

/**
 * プールの予約の比率（上限）のカラム（構成のプールは持たないため「-」）
 */
public class SJctrLimitFromPoolDetailColumn extends SJctrPoolDetailColumn {

	/**
	 * コンストラクタ
	 * @param key キー
	 */
	public SJctrLimitFromPoolDetailColumn(String key) {
		super(key);
	}
}
