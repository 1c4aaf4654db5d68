/*
 * Pair column whose getValue returns null for every pair. SJctrPairValueColumn's handling of a
 * null value alone decides what the cell shows.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.model.data.replication.SJmoReplicationPairVolInfo;

/**
 * ペアのコンシステンシーグループ ID（ペアのモデルデータに無いため "-"）のカラム
 */
public class SJctrCtgIdColumnFromPairVolInfo extends SJctrPairValueColumn {

	/**
	 * コンストラクタ
	 * @param key キー
	 */
	public SJctrCtgIdColumnFromPairVolInfo(String key) {
		super(key);
	}

	@Override
	protected Object getValue(SJmoReplicationPairVolInfo pair, Map<Class<?>, List<?>> modelData) {
		return null;
	}
}
