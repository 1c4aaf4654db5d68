package lanvivan.sn2.controller.wizard.replication.local.createpairs.column;

import lanvivan.sn2.controller.com.column.replication.SJctrNoSVolCapacityColumnFromPairVolInfo;

/**
 * S-VOL の容量（S-VOL の無いペアは "-"）のカラム（行は SJctrCreatePairInfo）
 */
public class SJctrCreatePairSVolCapacityColumnFromCreatePairInfo extends SJctrNoSVolCapacityColumnFromPairVolInfo {

	/**
	 * コンストラクタ
	 * @param key キー
	 */
	public SJctrCreatePairSVolCapacityColumnFromCreatePairInfo(String key) {
		super(key);
	}
}
