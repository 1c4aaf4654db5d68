/*
 * iSCSI target name column for the S-VOL of SJctrCreatePairInfo rows, wrapping an iSCSI target
 * name column built for the same key.
 */
package lanvivan.sn2.controller.wizard.replication.local.createpairs.column;

import lanvivan.sn2.controller.com.column.iscsi.SJctrIscsiTargetNameColumnFromPortLunTableKey;
import lanvivan.sn2.controller.wizard.replication.com.SJctrLuPathColumn;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrCreatePairInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;

/**
 * S-VOL の iSCSI ターゲット名のカラム（行は SJctrCreatePairInfo）
 */
public class SJctrCreatePairSVolIscsiTargetNameColumnFromCreatePairInfo extends SJctrLuPathColumn {

	/**
	 * コンストラクタ
	 * @param key キー
	 */
	public SJctrCreatePairSVolIscsiTargetNameColumnFromCreatePairInfo(String key) {
		super(key, new SJctrIscsiTargetNameColumnFromPortLunTableKey(key));
	}

	@Override
	protected SJmoPortLunDetail getLuPath(Object row) {
		// Uses the S-VOL path stored when setSVol rebuilt the row; null until an S-VOL is
		// assigned, or when the candidate had no path.
		return ((SJctrCreatePairInfo) row).getSVolLuPath();
	}
}
