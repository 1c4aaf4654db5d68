package lanvivan.sn2.controller.wizard.replication.local.createpairs.column;

import lanvivan.sn2.controller.com.column.replication.SJctrSVolLdevNameColumnFromPairVolInfo;

/**
 * S-VOL の LDEV 名のカラム（行は SJctrCreatePairInfo）
 */
public class SJctrCreatePairSVolLdevNameColumnFromCreatePairInfo extends SJctrSVolLdevNameColumnFromPairVolInfo {

	/**
	 * コンストラクタ
	 * @param key キー
	 */
	public SJctrCreatePairSVolLdevNameColumnFromCreatePairInfo(String key) {
		super(key);
	}
}
