/*
 * Emulation type column for S-VOL candidate rows, fully inherited; each row extends SJmoLdevIndex
 * and holds the candidate's LDEV.
 */
package lanvivan.sn2.controller.wizard.replication.local.createpairs.column;

import lanvivan.sn2.controller.com.column.SJctrEmulationTypeFromLdevDetailColumn;

/**
 * S-VOL の候補のエミュレーションタイプのカラム（行は SJctrPairLUPathTableKeyInfo）
 */
public class SJctrSVolEmulationTypeColumnFromPairLUPathTableKeyInfo extends SJctrEmulationTypeFromLdevDetailColumn {

	/**
	 * コンストラクタ
	 * @param key キー
	 */
	public SJctrSVolEmulationTypeColumnFromPairLUPathTableKeyInfo(String key) {
		super(key);
	}
}
