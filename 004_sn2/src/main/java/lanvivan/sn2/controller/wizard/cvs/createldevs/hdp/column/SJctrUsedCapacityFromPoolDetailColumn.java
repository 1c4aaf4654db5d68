/*
 * Shows the pool's used capacity, formatted with a unit by the common capacity utility from the
 * raw value on the pool detail.
 */
package lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.column;

import lanvivan.sn2.model.data.group.SJmoPoolDetail;

/**
 * プールの使用量のカラム
 */
public class SJctrUsedCapacityFromPoolDetailColumn extends SJctrPoolDetailColumn {

	/**
	 * コンストラクタ
	 * @param key キー
	 */
	public SJctrUsedCapacityFromPoolDetailColumn(String key) {
		super(key);
	}

	@Override
	protected String toDispString(SJmoPoolDetail pool) {
		return getTable().getComUtility().getCapacityUtility().toUnitString(pool.getLUsed());
	}
}
