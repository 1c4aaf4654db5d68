/*
 * Volume type column for S-VOL candidate rows, fully inherited; each row extends SJmoLdevIndex and
 * holds the candidate's LDEV.
 */
package lanvivan.sn2.controller.wizard.replication.local.createpairs.column;

import lanvivan.sn2.controller.com.column.SJctrVolumeTypeFromLdevDetailColumn;

/**
 * S-VOL の候補のボリューム種別のカラム（行は SJctrPairLUPathTableKeyInfo）
 */
public class SJctrProvisioningTypeFromPairLUPathTableKeyInfo extends SJctrVolumeTypeFromLdevDetailColumn {

	/**
	 * コンストラクタ
	 * @param key キー
	 */
	public SJctrProvisioningTypeFromPairLUPathTableKeyInfo(String key) {
		super(key);
	}
}
