/*
 * Lists the distinct RAID levels of a pool's tiers in tier order; a pool with no tiers, or a level
 * with no known name, shows "-".
 */
package lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.column;

import lanvivan.sn2.model.data.group.SJmoPoolDetail;

/**
 * プールの階層の RAID レベルのカラム
 */
public class SJctrRaidLevelFromPoolDetailColumn extends SJctrPoolDetailColumn {

	/**
	 * コンストラクタ
	 * @param key キー
	 */
	public SJctrRaidLevelFromPoolDetailColumn(String key) {
		super(key);
	}

	@Override
	protected String toDispString(SJmoPoolDetail pool) {
		return joinTiers(pool, true);
	}
}
