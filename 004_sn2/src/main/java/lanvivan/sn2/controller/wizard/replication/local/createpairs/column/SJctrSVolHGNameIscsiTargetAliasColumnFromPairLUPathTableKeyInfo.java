/*
 * Host group name column (iSCSI target alias on iSCSI ports) for S-VOL candidate rows, wrapping a
 * host group column built for the same key.
 */
package lanvivan.sn2.controller.wizard.replication.local.createpairs.column;

import lanvivan.sn2.controller.com.column.SJctrHGNameColumnFromPortLunTableKey;
import lanvivan.sn2.controller.wizard.replication.com.SJctrLuPathColumn;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrPairLUPathTableKeyInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;

/**
 * S-VOL の候補のホストグループ名（iSCSI ポートはターゲットのエイリアス）のカラム（行は SJctrPairLUPathTableKeyInfo）
 */
public class SJctrSVolHGNameIscsiTargetAliasColumnFromPairLUPathTableKeyInfo extends SJctrLuPathColumn {

	/**
	 * コンストラクタ
	 * @param key キー
	 */
	public SJctrSVolHGNameIscsiTargetAliasColumnFromPairLUPathTableKeyInfo(String key) {
		super(key, new SJctrHGNameColumnFromPortLunTableKey(key));
	}

	@Override
	protected SJmoPortLunDetail getLuPath(Object row) {
		// Uses the first path findLuPath found for the candidate LDEV; null when no port listed
		// that LDEV.
		return ((SJctrPairLUPathTableKeyInfo) row).getLuPath();
	}
}
