/*
 * Shows for each SJctrCreatePairInfo row whether a new snapshot group will be created, as YES or
 * NO guidance text.
 */
package lanvivan.sn2.controller.wizard.replication.local.createpairs.column;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrCreatePairInfo;

/**
 * スナップショットグループを新しく作るかのカラム（行は SJctrCreatePairInfo、"YES" / "NO" のガイダンス）
 */
public class SJctrCreatePairNewSnapshotSetColumnFromPairVolInfo extends SJctrColumn {

	/**
	 * コンストラクタ
	 * @param key キー
	 */
	public SJctrCreatePairNewSnapshotSetColumnFromPairVolInfo(String key) {
		super(key);
	}

	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
		// The flag is taken from the row itself; modelData is not used.
		return Collections.singletonList(Boolean.valueOf(((SJctrCreatePairInfo) index).isNewSnapshotSet()));
	}

	@Override
	public String toDispString(List<?> dataList) {
		// Only Boolean.TRUE shows YES; false or null shows NO.
		return getTable().getComUtility().getGuidance(Boolean.TRUE.equals(dataList.get(0)) ? "YES" : "NO");
	}
}
