/*
 * Snapshot-group column for TI pair rows that takes its value logic unchanged from
 * SJctrSnapshotSetColumnFromPairVolInfo and forwards only the key.
 */
package lanvivan.sn2.controller.com.column.thinimage;

import lanvivan.sn2.controller.com.column.replication.SJctrSnapshotSetColumnFromPairVolInfo;

/**
 * TIペア（SJmoLocalReplicationTiPairVolInfo）のスナップショットグループのカラム
 */
public class SJctrSnapshotGroupColumnFromTiPairInfo extends SJctrSnapshotSetColumnFromPairVolInfo {

	/**
	 * コンストラクタ
	 * @param key キー
	 */
	public SJctrSnapshotGroupColumnFromTiPairInfo(String key) {
		super(key);
	}
}
