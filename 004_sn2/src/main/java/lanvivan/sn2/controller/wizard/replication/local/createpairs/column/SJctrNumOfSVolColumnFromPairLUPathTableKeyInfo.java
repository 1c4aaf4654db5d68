/*
 * Column counting pairs whose P-VOL is the S-VOL candidate, for SJctrPairLUPathTableKeyInfo rows,
 * reusing the TI pair creation snapshot data count column unchanged.
 */
package lanvivan.sn2.controller.wizard.replication.local.createpairs.column;

import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrSSDataNumColumnFromCreateSnapshotDataInfo;

/**
 * S-VOL の候補を P-VOL とするペアの数のカラム（行は SJctrPairLUPathTableKeyInfo）
 */
public class SJctrNumOfSVolColumnFromPairLUPathTableKeyInfo extends SJctrSSDataNumColumnFromCreateSnapshotDataInfo {

	/**
	 * コンストラクタ
	 * @param key キー
	 */
	public SJctrNumOfSVolColumnFromPairLUPathTableKeyInfo(String key) {
		super(key);
	}
}
