package lanvivan.sn2.controller.wizard.replication.local.createtipairs.column;

import lanvivan.sn2.controller.com.column.SJctrLdevIdFromLdevDetailColumn;

/**
 * P-VOL の LDEV ID のカラム（行は SJctrCreateTIPairInfo、P-VOL の LDEV）
 */
public class SJctrLdevIDColumnFromCreateSnapshotDataInfo extends SJctrLdevIdFromLdevDetailColumn {

	/**
	 * コンストラクタ
	 * @param key キー
	 */
	public SJctrLdevIDColumnFromCreateSnapshotDataInfo(String key) {
		super(key);
	}
}
