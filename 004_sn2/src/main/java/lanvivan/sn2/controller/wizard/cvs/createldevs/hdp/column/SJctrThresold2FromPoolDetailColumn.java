/*
 * Inherits the base rendering unchanged: "-" for any pool and "?" for an empty row.
 */
package lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.column;

/**
 * プールの枯渇のしきい値のカラム（構成のプールは持たないため「-」）
 */
public class SJctrThresold2FromPoolDetailColumn extends SJctrPoolDetailColumn {

	/**
	 * コンストラクタ
	 * @param key キー
	 */
	public SJctrThresold2FromPoolDetailColumn(String key) {
		super(key);
	}
}
