package lanvivan.sn2.controller.wizard.replication.local.createpairs.column;

import lanvivan.sn2.controller.com.column.SJctrClprFromLdevDetailColumn;

/**
 * S-VOL の候補の CLPRのカラム（行は SJctrPairLUPathTableKeyInfo）
 */
public class SJctrSVolClprColumnFromPairLUPathTableKeyInfo extends SJctrClprFromLdevDetailColumn {

	/**
	 * コンストラクタ
	 * @param key キー
	 */
	public SJctrSVolClprColumnFromPairLUPathTableKeyInfo(String key) {
		super(key);
	}
}
