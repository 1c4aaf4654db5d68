/*
 * Table column that shows the port name of the LU path carried by a TI pair row.
 */
package lanvivan.sn2.controller.wizard.replication.local.createtipairs.column;

import lanvivan.sn2.controller.com.column.SJctrPortNameColumnFromPortLunTableKey;
import lanvivan.sn2.controller.wizard.replication.com.SJctrLuPathColumn;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateTIPairInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;

/**
 * P-VOL のポート名のカラム（行は SJctrCreateTIPairInfo）
 */
public class SJctrPortNameColumnFromCreateSnapshotDataInfo extends SJctrLuPathColumn {

	/**
	 * コンストラクタ
	 * @param key キー
	 */
	public SJctrPortNameColumnFromCreateSnapshotDataInfo(String key) {
		// The same key is used for the delegate column that renders the port.
		super(key, new SJctrPortNameColumnFromPortLunTableKey(key));
	}

	@Override
	protected SJmoPortLunDetail getLuPath(Object row) {
		// Returns the path stored when the row was built. This is null if the row has none.
		return ((SJctrCreateTIPairInfo) row).getLuPath();
	}
}
