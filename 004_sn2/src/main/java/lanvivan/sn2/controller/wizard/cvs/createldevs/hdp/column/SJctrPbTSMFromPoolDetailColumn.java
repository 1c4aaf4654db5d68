/*
 * Shows ENABLE or DISABLE by testing only bit 0x80 of the pool's tier control value, so both 0x81
 * and 0x80 give ENABLE.
 */
package lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.column;

import lanvivan.sn2.model.data.group.SJmoPoolDetail;

/**
 * プールの階層管理のカラム（階層制御の 0x80 が有効）
 */
public class SJctrPbTSMFromPoolDetailColumn extends SJctrPoolDetailColumn {

	/**
	 * コンストラクタ
	 * @param key キー
	 */
	public SJctrPbTSMFromPoolDetailColumn(String key) {
		super(key);
	}

	@Override
	protected String toDispString(SJmoPoolDetail pool) {
		return getTable().getComUtility().getGuidance((pool.getITierControlInfo() & 0x80) != 0 ? "ENABLE" : "DISABLE");
	}
}
