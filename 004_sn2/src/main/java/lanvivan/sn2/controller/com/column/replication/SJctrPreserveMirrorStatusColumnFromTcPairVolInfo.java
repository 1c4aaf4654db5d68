/*
 * Preserve-mirror status column for remote pairs with no data source: getValue always returns
 * null, so every row's value list is empty.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.model.data.replication.SJmoReplicationPairVolInfo;

/**
 * リモートペアのミラーの保持状態のカラム（ペアの位置情報に無いので -）
 */
public class SJctrPreserveMirrorStatusColumnFromTcPairVolInfo extends SJctrPairValueColumn {

	public SJctrPreserveMirrorStatusColumnFromTcPairVolInfo(String key) {
		super(key);
	}

	@Override
	protected Object getValue(SJmoReplicationPairVolInfo pair, Map<Class<?>, List<?>> modelData) {
		return null;
	}
}
