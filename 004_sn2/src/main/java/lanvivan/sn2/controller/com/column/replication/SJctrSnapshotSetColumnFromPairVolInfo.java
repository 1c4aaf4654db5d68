/*
 * Shows the snapshot group name that is stored on the pair row itself.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.model.data.replication.SJmoReplicationPairVolInfo;

/**
 * ペアのスナップショットグループ名のカラム（グループに属さないペアは "-"）
 */
public class SJctrSnapshotSetColumnFromPairVolInfo extends SJctrPairValueColumn {

	/**
	 * コンストラクタ
	 * @param key キー
	 */
	public SJctrSnapshotSetColumnFromPairVolInfo(String key) {
		super(key);
	}

	@Override
	protected Object getValue(SJmoReplicationPairVolInfo pair, Map<Class<?>, List<?>> modelData) {
		String name = pair.getStrGroupName();
		// A null name and an empty name both become null, so an ungrouped pair gets an empty value
		// list rather than a blank string entry.
		return name == null || name.isEmpty() ? null : name;
	}
}
