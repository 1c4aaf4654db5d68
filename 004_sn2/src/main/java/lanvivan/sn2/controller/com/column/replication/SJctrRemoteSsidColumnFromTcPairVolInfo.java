/*
 * Supplies a pair-value column whose value is null for every replication pair row.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.model.data.replication.SJmoReplicationPairVolInfo;

/**
 * リモートペアの相手側の SSID のカラム（ペアの位置情報に無いので -）
 */
public class SJctrRemoteSsidColumnFromTcPairVolInfo extends SJctrPairValueColumn {

	public SJctrRemoteSsidColumnFromTcPairVolInfo(String key) {
		super(key);
	}

	@Override
	protected Object getValue(SJmoReplicationPairVolInfo pair, Map<Class<?>, List<?>> modelData) {
		// Neither the pair nor the model data is read, so no row ever yields a value.
		return null;
	}
}
