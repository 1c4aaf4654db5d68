/*
 * Table column that shows the snapshot group name stored on a TI pair row.
 */
package lanvivan.sn2.controller.wizard.replication.local.createtipairs.column;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateTIPairInfo;

/**
 * スナップショットグループ名のカラム（行は SJctrCreateTIPairInfo、グループの無い行は "-"）
 */
public class SJctrSnapshotGroupNameColumnFromCreateSnapshotDataInfo extends SJctrColumn {

	/**
	 * コンストラクタ
	 * @param key キー
	 */
	public SJctrSnapshotGroupNameColumnFromCreateSnapshotDataInfo(String key) {
		super(key);
	}

	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
		String name = ((SJctrCreateTIPairInfo) index).getSnapshotGroupName();
		// A null or empty name returns no data instead of a blank string, so such rows have
		// nothing to show.
		return name == null || name.isEmpty() ? Collections.emptyList() : Collections.singletonList(name);
	}
}
