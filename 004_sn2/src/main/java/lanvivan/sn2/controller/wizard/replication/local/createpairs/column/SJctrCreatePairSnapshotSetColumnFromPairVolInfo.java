/*
 * Snapshot group column for SJctrCreatePairInfo rows, fully inherited; the group name is set from
 * the P-VOL selection by toPair.
 */
package lanvivan.sn2.controller.wizard.replication.local.createpairs.column;

import lanvivan.sn2.controller.com.column.replication.SJctrSnapshotSetColumnFromPairVolInfo;

/**
 * スナップショットグループのカラム（行は SJctrCreatePairInfo）
 */
public class SJctrCreatePairSnapshotSetColumnFromPairVolInfo extends SJctrSnapshotSetColumnFromPairVolInfo {

	/**
	 * コンストラクタ
	 * @param key キー
	 */
	public SJctrCreatePairSnapshotSetColumnFromPairVolInfo(String key) {
		super(key);
	}
}
