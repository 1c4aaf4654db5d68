/*
 * Table column that shows YES or NO guidance, depending on whether the row's snapshot group will
 * be newly created.
 */
package lanvivan.sn2.controller.wizard.replication.local.createtipairs.column;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateTIPairInfo;

/**
 * スナップショットグループを新しく作るかのカラム（行は SJctrCreateTIPairInfo、"YES" / "NO" のガイダンス）
 */
public class SJctrNewSnapshotGroupColumnFromCreateSnapshotDataInfo extends SJctrColumn {

	/**
	 * コンストラクタ
	 * @param key キー
	 */
	public SJctrNewSnapshotGroupColumnFromCreateSnapshotDataInfo(String key) {
		super(key);
	}

	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
		// Wraps the flag in a one-element list so that toDispString receives a single Boolean.
		return Collections.singletonList(Boolean.valueOf(((SJctrCreateTIPairInfo) index).isNewSnapshotGroup()));
	}

	@Override
	public String toDispString(List<?> dataList) {
		// Any value other than Boolean.TRUE shows NO. For example, a group name already in the
		// system gives false, so NO is shown.
		return getTable().getComUtility().getGuidance(Boolean.TRUE.equals(dataList.get(0)) ? "YES" : "NO");
	}
}
