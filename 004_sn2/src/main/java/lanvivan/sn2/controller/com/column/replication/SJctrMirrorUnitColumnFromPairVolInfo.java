/*
 * Pair column that shows the pair's MU number and overrides the sort type to 1.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.model.data.replication.SJmoReplicationPairVolInfo;

/**
 * ペアの MU 番号のカラム（MU 番号の順に並ぶ）
 */
public class SJctrMirrorUnitColumnFromPairVolInfo extends SJctrPairValueColumn {

	/**
	 * コンストラクタ
	 * @param key キー
	 */
	public SJctrMirrorUnitColumnFromPairVolInfo(String key) {
		super(key);
	}

	@Override
	protected Object getValue(SJmoReplicationPairVolInfo pair, Map<Class<?>, List<?>> modelData) {
		// The value is returned as an Integer, not a string, and SJctrPairValueColumn turns it
		// into text.
		return Integer.valueOf(pair.getSMuNum());
	}

	@Override
	public int getSortType() {
		return 1;
	}
}
