/*
 * Table column that shows the host group name, or the iSCSI target alias, of the LU path a TI pair
 * row carries.
 */
package lanvivan.sn2.controller.wizard.replication.local.createtipairs.column;

import lanvivan.sn2.controller.com.column.SJctrHGNameColumnFromPortLunTableKey;
import lanvivan.sn2.controller.wizard.replication.com.SJctrLuPathColumn;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateTIPairInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;

/**
 * P-VOL のホストグループ名（iSCSI ポートはターゲットのエイリアス）のカラム（行は SJctrCreateTIPairInfo）
 */
public class SJctrHostGroupNameColumnFromCreateSnapshotDataInfo extends SJctrLuPathColumn {

	/**
	 * コンストラクタ
	 * @param key キー
	 */
	public SJctrHostGroupNameColumnFromCreateSnapshotDataInfo(String key) {
		// The same key is passed to the delegate column, which formats the path.
		super(key, new SJctrHGNameColumnFromPortLunTableKey(key));
	}

	@Override
	protected SJmoPortLunDetail getLuPath(Object row) {
		// Returns the path picked along with the P-VOL. This is null for a row created without a
		// path.
		return ((SJctrCreateTIPairInfo) row).getLuPath();
	}
}
