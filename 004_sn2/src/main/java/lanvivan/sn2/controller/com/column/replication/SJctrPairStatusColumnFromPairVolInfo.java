/*
 * Shows a pair's status as text by looking up its numeric status code as a key in the PAIR_STATUS
 * guidance group.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.model.data.replication.SJmoReplicationPairVolInfo;

/**
 * ペアの状態のカラム（ガイダンス PAIR_STATUS.状態の番号。文字列の無い状態は番号）
 */
public class SJctrPairStatusColumnFromPairVolInfo extends SJctrPairValueColumn {

	/**
	 * コンストラクタ
	 * @param key キー
	 */
	public SJctrPairStatusColumnFromPairVolInfo(String key) {
		super(key);
	}

	@Override
	protected Object getValue(SJmoReplicationPairVolInfo pair, Map<Class<?>, List<?>> modelData) {
		// Short.toString gives the decimal key, so status code 3 is looked up as key "3".
		return getTable().getComUtility().getGuidance("PAIR_STATUS", Short.toString(pair.getSPairStatus()));
	}
}
