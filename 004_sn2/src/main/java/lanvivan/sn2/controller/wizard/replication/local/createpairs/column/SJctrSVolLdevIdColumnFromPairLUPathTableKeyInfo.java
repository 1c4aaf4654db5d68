package lanvivan.sn2.controller.wizard.replication.local.createpairs.column;

import lanvivan.sn2.controller.com.column.SJctrLdevIdFromLdevDetailColumn;

/**
 * S-VOL の候補の LDEV IDのカラム（行は SJctrPairLUPathTableKeyInfo）
 */
public class SJctrSVolLdevIdColumnFromPairLUPathTableKeyInfo extends SJctrLdevIdFromLdevDetailColumn {

	/**
	 * コンストラクタ
	 * @param key キー
	 */
	public SJctrSVolLdevIdColumnFromPairLUPathTableKeyInfo(String key) {
		super(key);
	}
}
