package lanvivan.sn2.controller.wizard.replication.local.createtipairs.column;

import lanvivan.sn2.controller.com.column.SJctrCapacityColumnFromLdevDetail;

/**
 * P-VOL の容量のカラム（行は SJctrCreateTIPairInfo、P-VOL の LDEV）
 */
public class SJctrLdevCapacityColumnFromCreateSnapshotDataInfo extends SJctrCapacityColumnFromLdevDetail {

	/**
	 * コンストラクタ
	 * @param key キー
	 */
	public SJctrLdevCapacityColumnFromCreateSnapshotDataInfo(String key) {
		super(key);
	}
}
