package lanvivan.sn2.controller.wizard.replication.local.createpairs.column;

import lanvivan.sn2.controller.com.column.replication.SJctrNoSVolLdevIdColumnFromPairVolInfo;

/**
 * S-VOL の LDEV ID（S-VOL の無いペアは "-"）のカラム（行は SJctrCreatePairInfo）
 */
public class SJctrCreatePairSVolLdevIdColumnFromCreatePairInfo extends SJctrNoSVolLdevIdColumnFromPairVolInfo {

	/**
	 * コンストラクタ
	 * @param key キー
	 */
	public SJctrCreatePairSVolLdevIdColumnFromCreatePairInfo(String key) {
		super(key);
	}
}
