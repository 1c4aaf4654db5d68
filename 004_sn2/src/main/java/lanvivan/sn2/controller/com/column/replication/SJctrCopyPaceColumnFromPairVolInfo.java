/*
 * Pair column whose getValue returns null for every pair, so SJctrPairValueColumn's handling of
 * null decides the cell.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.model.data.replication.SJmoReplicationPairVolInfo;

/**
 * ペアのコピーペースのカラム（ペアの情報はコピーペースを持たないため "-"）
 */
public class SJctrCopyPaceColumnFromPairVolInfo extends SJctrPairValueColumn {

	/**
	 * コンストラクタ
	 * @param key キー
	 */
	public SJctrCopyPaceColumnFromPairVolInfo(String key) {
		super(key);
	}

	@Override
	protected Object getValue(SJmoReplicationPairVolInfo pair, Map<Class<?>, List<?>> modelData) {
		return null;
	}
}
