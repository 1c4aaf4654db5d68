package lanvivan.sn2.controller.wizard.replication.local.createpairs.column;

import lanvivan.sn2.controller.com.column.SJctrLdevNameFromLdevDetailColumn;

/**
 * S-VOL の候補の LDEV 名のカラム（行は SJctrPairLUPathTableKeyInfo）
 */
public class SJctrSVolLdevNameColumnFromPairLUPathTableKeyInfo extends SJctrLdevNameFromLdevDetailColumn {

	/**
	 * コンストラクタ
	 * @param key キー
	 */
	public SJctrSVolLdevNameColumnFromPairLUPathTableKeyInfo(String key) {
		super(key);
	}
}
