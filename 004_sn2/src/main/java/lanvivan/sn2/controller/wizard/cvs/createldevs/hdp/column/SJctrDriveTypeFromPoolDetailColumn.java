/*
 * Lists the distinct drive types of a pool's tiers in tier order, joined by the base column; a
 * pool with no tiers shows "-".
 */
package lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.column;

import lanvivan.sn2.model.data.group.SJmoPoolDetail;

/**
 * プールの階層のドライブ種別のカラム
 */
public class SJctrDriveTypeFromPoolDetailColumn extends SJctrPoolDetailColumn {

	/**
	 * コンストラクタ
	 * @param key キー
	 */
	public SJctrDriveTypeFromPoolDetailColumn(String key) {
		super(key);
	}

	@Override
	protected String toDispString(SJmoPoolDetail pool) {
		return joinTiers(pool, false);
	}
}
