/*
 * Remote-pair column that shows the fixed text "P-VOL" for every row, whatever the pair or model
 * data holds.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.model.data.replication.SJmoReplicationPairVolInfo;

/**
 * リモートペアのローカルのボリュームの位置のカラム（ローカルは正ボリューム）
 */
public class SJctrLocalPairPositionColumnFromTcPairVolInfo extends SJctrPairValueColumn {

	public SJctrLocalPairPositionColumnFromTcPairVolInfo(String key) {
		super(key);
	}

	@Override
	protected Object getValue(SJmoReplicationPairVolInfo pair, Map<Class<?>, List<?>> modelData) {
		return "P-VOL";
	}
}
