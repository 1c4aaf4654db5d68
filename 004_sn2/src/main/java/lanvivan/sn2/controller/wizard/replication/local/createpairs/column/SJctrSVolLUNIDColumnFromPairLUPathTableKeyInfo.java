/*
 * LUN column for S-VOL candidate rows, wrapping a LUN column built for the same key.
 */
package lanvivan.sn2.controller.wizard.replication.local.createpairs.column;

import lanvivan.sn2.controller.com.column.SJctrLunIdColumnFromPortLunTableKey;
import lanvivan.sn2.controller.wizard.replication.com.SJctrLuPathColumn;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrPairLUPathTableKeyInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;

/**
 * S-VOL の候補の LUNのカラム（行は SJctrPairLUPathTableKeyInfo）
 */
public class SJctrSVolLUNIDColumnFromPairLUPathTableKeyInfo extends SJctrLuPathColumn {

	/**
	 * コンストラクタ
	 * @param key キー
	 */
	public SJctrSVolLUNIDColumnFromPairLUPathTableKeyInfo(String key) {
		super(key, new SJctrLunIdColumnFromPortLunTableKey(key));
	}

	@Override
	protected SJmoPortLunDetail getLuPath(Object row) {
		// Uses the first path findLuPath found for the candidate LDEV; null when no port listed
		// it.
		return ((SJctrPairLUPathTableKeyInfo) row).getLuPath();
	}
}
