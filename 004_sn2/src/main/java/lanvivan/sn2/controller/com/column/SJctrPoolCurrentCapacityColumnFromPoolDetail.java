/*
 * Shows how full a pool is as a whole-number percentage of its capacity.
 */
package lanvivan.sn2.controller.com.column;

import lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.column.SJctrPoolDetailColumn;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;

/**
 * プールの使用率（%）のカラム（容量の無いプールは「-」）
 */
public class SJctrPoolCurrentCapacityColumnFromPoolDetail extends SJctrPoolDetailColumn {

	/**
	 * コンストラクタ
	 * @param key キー
	 */
	public SJctrPoolCurrentCapacityColumnFromPoolDetail(String key) {
		super(key);
	}

	@Override
	protected String toDispString(SJmoPoolDetail pool) {
		// Integer division truncates: used 37 with capacity 200 gives 3700 / 200 = 18. A capacity
		// of zero or below shows "-" and avoids dividing by zero.
		return pool.getLCapacity() <= 0 ? "-" : String.valueOf(pool.getLUsed() * 100 / pool.getLCapacity());
	}
}
