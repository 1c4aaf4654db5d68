/*
 * Capacity column for S-VOL candidate rows, fully inherited; each row extends SJmoLdevIndex and
 * holds the candidate's LDEV.
 */
package lanvivan.sn2.controller.wizard.replication.local.createpairs.column;

import lanvivan.sn2.controller.com.column.SJctrCapacityColumnFromLdevDetail;

/**
 * S-VOL の候補の容量のカラム（行は SJctrPairLUPathTableKeyInfo）
 */
public class SJctrSVolCapacityColumnFromPairLUPathTableKeyInfo extends SJctrCapacityColumnFromLdevDetail {

	/**
	 * コンストラクタ
	 * @param key キー
	 */
	public SJctrSVolCapacityColumnFromPairLUPathTableKeyInfo(String key) {
		super(key);
	}
}
