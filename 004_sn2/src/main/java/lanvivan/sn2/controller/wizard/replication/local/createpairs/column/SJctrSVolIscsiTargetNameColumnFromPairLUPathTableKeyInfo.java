/*
 * iSCSI target name column for S-VOL candidate rows, wrapping an iSCSI target name column built
 * for the same key.
 */
package lanvivan.sn2.controller.wizard.replication.local.createpairs.column;

import lanvivan.sn2.controller.com.column.iscsi.SJctrIscsiTargetNameColumnFromPortLunTableKey;
import lanvivan.sn2.controller.wizard.replication.com.SJctrLuPathColumn;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrPairLUPathTableKeyInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;

/**
 * S-VOL の候補の iSCSI ターゲット名のカラム（行は SJctrPairLUPathTableKeyInfo）
 */
public class SJctrSVolIscsiTargetNameColumnFromPairLUPathTableKeyInfo extends SJctrLuPathColumn {

	/**
	 * コンストラクタ
	 * @param key キー
	 */
	public SJctrSVolIscsiTargetNameColumnFromPairLUPathTableKeyInfo(String key) {
		super(key, new SJctrIscsiTargetNameColumnFromPortLunTableKey(key));
	}

	@Override
	protected SJmoPortLunDetail getLuPath(Object row) {
		// Uses the first path findLuPath found for the candidate LDEV; null when no port listed
		// that LDEV.
		return ((SJctrPairLUPathTableKeyInfo) row).getLuPath();
	}
}
