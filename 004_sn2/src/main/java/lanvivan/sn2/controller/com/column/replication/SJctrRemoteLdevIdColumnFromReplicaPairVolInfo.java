/*
 * Shows the remote pair's secondary volume by handing the pair's secondary LDEV index itself to
 * the base class as the cell value.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.model.data.replication.SJmoReplicationPairVolInfo;

/**
 * リモートペアの相手側（副）ボリュームの LDEV ID のカラム
 */
public class SJctrRemoteLdevIdColumnFromReplicaPairVolInfo extends SJctrPairValueColumn {

	public SJctrRemoteLdevIdColumnFromReplicaPairVolInfo(String key) {
		super(key);
	}

	@Override
	protected Object getValue(SJmoReplicationPairVolInfo pair, Map<Class<?>, List<?>> modelData) {
		// A null index leaves the cell empty.
		return pair.getSVolIndex();
	}
}
