/*
 * P-VOL capacity column for SJctrCreatePairInfo rows, fully inherited; it works because the row is
 * a SJmoLocalReplicationPairVolInfo built by toPair.
 */
package lanvivan.sn2.controller.wizard.replication.local.createpairs.column;

import lanvivan.sn2.controller.com.column.replication.SJctrPVolCapacityColumnFromPairVolInfo;

/**
 * P-VOL の容量のカラム（行は SJctrCreatePairInfo）
 */
public class SJctrCreatePairPVolCapacityColumnFromCreatePairInfo extends SJctrPVolCapacityColumnFromPairVolInfo {

	/**
	 * コンストラクタ
	 * @param key キー
	 */
	public SJctrCreatePairPVolCapacityColumnFromCreatePairInfo(String key) {
		super(key);
	}
}
