package lanvivan.sn2.controller.wizard.replication.local.createtipairs.column;

import lanvivan.sn2.controller.com.column.SJctrLdevNameFromLdevDetailColumn;

/**
 * P-VOL の LDEV 名のカラム（行は SJctrCreateTIPairInfo、P-VOL の LDEV）
 */
public class SJctrLdevNameColumnFromCreateSnapshotDataInfo extends SJctrLdevNameFromLdevDetailColumn {

	/**
	 * コンストラクタ
	 * @param key キー
	 */
	public SJctrLdevNameColumnFromCreateSnapshotDataInfo(String key) {
		super(key);
	}
}
