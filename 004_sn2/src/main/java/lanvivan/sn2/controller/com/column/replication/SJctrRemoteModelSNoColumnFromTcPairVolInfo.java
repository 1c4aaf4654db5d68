/*
 * Shows the remote storage system's serial number, taken from the pair row, as a decimal string.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.model.data.replication.SJmoReplicationPairVolInfo;

/**
 * リモートペアの相手側の製番のカラム
 */
public class SJctrRemoteModelSNoColumnFromTcPairVolInfo extends SJctrPairValueColumn {

	public SJctrRemoteModelSNoColumnFromTcPairVolInfo(String key) {
		super(key);
	}

	@Override
	protected Object getValue(SJmoReplicationPairVolInfo pair, Map<Class<?>, List<?>> modelData) {
		// Never null, so this cell is never empty; serial 0 shows as "0".
		return Integer.toString(pair.getIRemoteSerial());
	}
}
