/*
 * Column for a pair's QS date that has no data source: getValue always returns null, so each row
 * yields an empty value list.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.model.data.replication.SJmoReplicationPairVolInfo;

/**
 * ペアのQS の日時（分割した日時。ペアのモデルデータに無いため "-"）のカラム
 */
public class SJctrQsDateColumnFromPairVolInfo extends SJctrPairValueColumn {

	/**
	 * コンストラクタ
	 * @param key キー
	 */
	public SJctrQsDateColumnFromPairVolInfo(String key) {
		super(key);
	}

	@Override
	protected Object getValue(SJmoReplicationPairVolInfo pair, Map<Class<?>, List<?>> modelData) {
		return null;
	}
}
