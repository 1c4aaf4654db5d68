/*
 * Host group name column (iSCSI target alias on iSCSI ports) for the S-VOL of SJctrCreatePairInfo
 * rows, wrapping a host group column built for the same key.
 */
package lanvivan.sn2.controller.wizard.replication.local.createpairs.column;

import lanvivan.sn2.controller.com.column.SJctrHGNameColumnFromPortLunTableKey;
import lanvivan.sn2.controller.wizard.replication.com.SJctrLuPathColumn;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrCreatePairInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;

/**
 * S-VOL のホストグループ名（iSCSI ポートはターゲットのエイリアス）のカラム（行は SJctrCreatePairInfo）
 */
public class SJctrCreatePairSVolHGNameIscsiTargetAliasColumnFromCreatePairInfo extends SJctrLuPathColumn {

	/**
	 * コンストラクタ
	 * @param key キー
	 */
	public SJctrCreatePairSVolHGNameIscsiTargetAliasColumnFromCreatePairInfo(String key) {
		super(key, new SJctrHGNameColumnFromPortLunTableKey(key));
	}

	@Override
	protected SJmoPortLunDetail getLuPath(Object row) {
		// Uses the S-VOL path stored when setSVol rebuilt the row; null until an S-VOL is
		// assigned, or when the candidate had no path.
		return ((SJctrCreatePairInfo) row).getSVolLuPath();
	}
}
