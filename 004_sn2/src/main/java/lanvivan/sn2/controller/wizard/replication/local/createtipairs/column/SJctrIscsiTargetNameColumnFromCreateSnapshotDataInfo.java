/*
 * Table column that shows the iSCSI target name of the LU path carried by a TI pair row.
 */
package lanvivan.sn2.controller.wizard.replication.local.createtipairs.column;

import lanvivan.sn2.controller.com.column.iscsi.SJctrIscsiTargetNameColumnFromPortLunTableKey;
import lanvivan.sn2.controller.wizard.replication.com.SJctrLuPathColumn;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateTIPairInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;

/**
 * P-VOL の iSCSI ターゲット名のカラム（行は SJctrCreateTIPairInfo）
 */
public class SJctrIscsiTargetNameColumnFromCreateSnapshotDataInfo extends SJctrLuPathColumn {

	/**
	 * コンストラクタ
	 * @param key キー
	 */
	public SJctrIscsiTargetNameColumnFromCreateSnapshotDataInfo(String key) {
		// The same key is given to the delegate column that turns the path into text.
		super(key, new SJctrIscsiTargetNameColumnFromPortLunTableKey(key));
	}

	@Override
	protected SJmoPortLunDetail getLuPath(Object row) {
		// Uses the path kept on the row when the P-VOL was listed. A row with no path gives null.
		return ((SJctrCreateTIPairInfo) row).getLuPath();
	}
}
