/*
 * Shows an LDEV's RAID level. Finding the LDEV is left to the parent column, and formatting the
 * level to the LDEV utility.
 */
package lanvivan.sn2.controller.com.column;

import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * RAID レベルのカラム
 */
public class SJctrRaidLevelFromLdevDetailColumn extends SJctrLdevDetailColumn {

	/**
	 * コンストラクタ
	 * @param key キー
	 */
	public SJctrRaidLevelFromLdevDetailColumn(String key) {
		super(key);
	}

	@Override
	protected String toDispString(SJmoLdevDetail ldev) {
		return getTable().getComUtility().getLdevUtility().toRaidLevelDisplay(ldev);
	}
}
