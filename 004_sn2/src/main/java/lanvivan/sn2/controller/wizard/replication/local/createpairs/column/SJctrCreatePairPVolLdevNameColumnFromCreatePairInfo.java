package lanvivan.sn2.controller.wizard.replication.local.createpairs.column;

import lanvivan.sn2.controller.com.column.replication.SJctrPVolLdevNameColumnFromPairVolInfo;

/**
 * P-VOL の LDEV 名のカラム（行は SJctrCreatePairInfo）
 */
public class SJctrCreatePairPVolLdevNameColumnFromCreatePairInfo extends SJctrPVolLdevNameColumnFromPairVolInfo {

	/**
	 * コンストラクタ
	 * @param key キー
	 */
	public SJctrCreatePairPVolLdevNameColumnFromCreatePairInfo(String key) {
		super(key);
	}
}
