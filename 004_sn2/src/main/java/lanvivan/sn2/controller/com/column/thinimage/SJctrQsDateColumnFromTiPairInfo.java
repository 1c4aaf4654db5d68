/*
 * Snapshot date-time column for TI pair rows that supplies no value for any pair.
 */
package lanvivan.sn2.controller.com.column.thinimage;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.column.replication.SJctrPairValueColumn;
import lanvivan.sn2.model.data.replication.SJmoReplicationPairVolInfo;

/**
 * TIペアのスナップショットの日時のカラム（ペアの位置情報は日時を持たないため "-"）
 */
public class SJctrQsDateColumnFromTiPairInfo extends SJctrPairValueColumn {

	/**
	 * コンストラクタ
	 * @param key キー
	 */
	public SJctrQsDateColumnFromTiPairInfo(String key) {
		super(key);
	}

	@Override
	protected Object getValue(SJmoReplicationPairVolInfo pair, Map<Class<?>, List<?>> modelData) {
		// Returns null for every pair, so this column never carries a date; SJctrPairValueColumn
		// decides how a null value is rendered.
		return null;
	}
}
