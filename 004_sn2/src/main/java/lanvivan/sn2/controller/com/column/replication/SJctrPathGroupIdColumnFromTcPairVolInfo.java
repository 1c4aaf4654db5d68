/*
 * Path group ID column for remote pairs that never has a value: getValue returns null, so the base
 * class gives every row an empty list.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.model.data.replication.SJmoReplicationPairVolInfo;

/**
 * リモートペアのパスグループ ID のカラム（ペアの位置情報に無いので -）
 */
public class SJctrPathGroupIdColumnFromTcPairVolInfo extends SJctrPairValueColumn {

	public SJctrPathGroupIdColumnFromTcPairVolInfo(String key) {
		super(key);
	}

	@Override
	protected Object getValue(SJmoReplicationPairVolInfo pair, Map<Class<?>, List<?>> modelData) {
		return null;
	}
}
