/*
 * Shows the pool name as stored on the pool detail, with no formatting or lookup.
 */
package lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.column;

import lanvivan.sn2.model.data.group.SJmoPoolDetail;

/**
 * プール名のカラム
 */
public class SJctrPoolNameFromPoolDetailColumn extends SJctrPoolDetailColumn {

	/**
	 * コンストラクタ
	 * @param key キー
	 */
	public SJctrPoolNameFromPoolDetailColumn(String key) {
		super(key);
	}

	@Override
	protected String toDispString(SJmoPoolDetail pool) {
		return pool.getStrPoolName();
	}
}
