/*
 * Inherits the base rendering unchanged: "-" for any pool and "?" for an empty row.
 */
package lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.column;

/**
 * プールの警告のしきい値のカラム（構成のプールは持たないため「-」）
 */
public class SJctrThresoldFromPoolDetailColumn extends SJctrPoolDetailColumn {

	/**
	 * コンストラクタ
	 * @param key キー
	 */
	public SJctrThresoldFromPoolDetailColumn(String key) {
		super(key);
	}
}
