/*
 * Inherits the base rendering unchanged: "-" for any pool and "?" for an empty row.
 */
package lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.column;

/**
 * プールの予約の比率（現在）のカラム（構成のプールは持たないため「-」）
 */
public class SJctrCurrentFromPoolDetailColumn extends SJctrPoolDetailColumn {

	/**
	 * コンストラクタ
	 * @param key キー
	 */
	public SJctrCurrentFromPoolDetailColumn(String key) {
		super(key);
	}
}
