/*
 * Table column that shows the LUN of the LU path carried by a TI pair row.
 */
package lanvivan.sn2.controller.wizard.replication.local.createtipairs.column;

import lanvivan.sn2.controller.com.column.SJctrLunIdColumnFromPortLunTableKey;
import lanvivan.sn2.controller.wizard.replication.com.SJctrLuPathColumn;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateTIPairInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;

/**
 * P-VOL の LUNのカラム（行は SJctrCreateTIPairInfo）
 */
public class SJctrLunIDColumnFromCreateSnapshotDataInfo extends SJctrLuPathColumn {

	/**
	 * コンストラクタ
	 * @param key キー
	 */
	public SJctrLunIDColumnFromCreateSnapshotDataInfo(String key) {
		// The same key goes to the delegate column that formats the LUN.
		super(key, new SJctrLunIdColumnFromPortLunTableKey(key));
	}

	@Override
	protected SJmoPortLunDetail getLuPath(Object row) {
		// Reads the path stored on the row. This is null when none was set.
		return ((SJctrCreateTIPairInfo) row).getLuPath();
	}
}
