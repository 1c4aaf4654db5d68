/*
 * LUN column for the S-VOL of SJctrCreatePairInfo rows, wrapping a LUN column built for the same
 * key.
 */
package lanvivan.sn2.controller.wizard.replication.local.createpairs.column;

import lanvivan.sn2.controller.com.column.SJctrLunIdColumnFromPortLunTableKey;
import lanvivan.sn2.controller.wizard.replication.com.SJctrLuPathColumn;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrCreatePairInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;

/**
 * S-VOL の LUNのカラム（行は SJctrCreatePairInfo）
 */
public class SJctrCreatePairSVolLUNIDColumnFromCreatePairInfo extends SJctrLuPathColumn {

	/**
	 * コンストラクタ
	 * @param key キー
	 */
	public SJctrCreatePairSVolLUNIDColumnFromCreatePairInfo(String key) {
		super(key, new SJctrLunIdColumnFromPortLunTableKey(key));
	}

	@Override
	protected SJmoPortLunDetail getLuPath(Object row) {
		// Uses the S-VOL path stored when setSVol rebuilt the row; null until an S-VOL is assigned
		// or without a path.
		return ((SJctrCreatePairInfo) row).getSVolLuPath();
	}
}
