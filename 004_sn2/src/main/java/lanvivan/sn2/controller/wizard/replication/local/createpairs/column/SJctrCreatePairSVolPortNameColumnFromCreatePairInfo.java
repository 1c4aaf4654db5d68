/*
 * Port name column for the S-VOL of SJctrCreatePairInfo rows, wrapping a port name column built
 * for the same key.
 */
package lanvivan.sn2.controller.wizard.replication.local.createpairs.column;

import lanvivan.sn2.controller.com.column.SJctrPortNameColumnFromPortLunTableKey;
import lanvivan.sn2.controller.wizard.replication.com.SJctrLuPathColumn;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrCreatePairInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;

/**
 * S-VOL のポート名のカラム（行は SJctrCreatePairInfo）
 */
public class SJctrCreatePairSVolPortNameColumnFromCreatePairInfo extends SJctrLuPathColumn {

	/**
	 * コンストラクタ
	 * @param key キー
	 */
	public SJctrCreatePairSVolPortNameColumnFromCreatePairInfo(String key) {
		super(key, new SJctrPortNameColumnFromPortLunTableKey(key));
	}

	@Override
	protected SJmoPortLunDetail getLuPath(Object row) {
		// Uses the S-VOL path stored when setSVol rebuilt the row; null until an S-VOL is assigned
		// or without a path.
		return ((SJctrCreatePairInfo) row).getSVolLuPath();
	}
}
