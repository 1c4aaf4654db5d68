/*
 * Port name column for S-VOL candidate rows, wrapping a port name column built for the same key.
 */
package lanvivan.sn2.controller.wizard.replication.local.createpairs.column;

import lanvivan.sn2.controller.com.column.SJctrPortNameColumnFromPortLunTableKey;
import lanvivan.sn2.controller.wizard.replication.com.SJctrLuPathColumn;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrPairLUPathTableKeyInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;

/**
 * S-VOL の候補のポート名のカラム（行は SJctrPairLUPathTableKeyInfo）
 */
public class SJctrSVolPortNameColumnFromPairLUPathTableKeyInfo extends SJctrLuPathColumn {

	/**
	 * コンストラクタ
	 * @param key キー
	 */
	public SJctrSVolPortNameColumnFromPairLUPathTableKeyInfo(String key) {
		super(key, new SJctrPortNameColumnFromPortLunTableKey(key));
	}

	@Override
	protected SJmoPortLunDetail getLuPath(Object row) {
		// Uses the first path findLuPath found for the candidate LDEV; null when no port listed
		// it.
		return ((SJctrPairLUPathTableKeyInfo) row).getLuPath();
	}
}
