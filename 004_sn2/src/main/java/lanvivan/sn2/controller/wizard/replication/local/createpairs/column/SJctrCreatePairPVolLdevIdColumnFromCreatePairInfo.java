package lanvivan.sn2.controller.wizard.replication.local.createpairs.column;

import lanvivan.sn2.controller.com.column.replication.SJctrPVolLdevIdColumnFromPairVolInfo;

/**
 * P-VOL の LDEV IDのカラム（行は SJctrCreatePairInfo）
 */
public class SJctrCreatePairPVolLdevIdColumnFromCreatePairInfo extends SJctrPVolLdevIdColumnFromPairVolInfo {

	/**
	 * コンストラクタ
	 * @param key キー
	 */
	public SJctrCreatePairPVolLdevIdColumnFromCreatePairInfo(String key) {
		super(key);
	}
}
