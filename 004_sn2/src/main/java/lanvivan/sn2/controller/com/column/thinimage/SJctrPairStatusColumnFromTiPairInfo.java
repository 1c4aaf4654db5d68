/*
 * Reuses the pair status column unchanged for TI pair rows, so the status is looked up under the
 * same PAIR_STATUS guidance.
 */
package lanvivan.sn2.controller.com.column.thinimage;

import lanvivan.sn2.controller.com.column.replication.SJctrPairStatusColumnFromPairVolInfo;

/**
 * TIペア（SJmoLocalReplicationTiPairVolInfo）のペア状態のカラム
 */
public class SJctrPairStatusColumnFromTiPairInfo extends SJctrPairStatusColumnFromPairVolInfo {

	/**
	 * コンストラクタ
	 * @param key キー
	 */
	public SJctrPairStatusColumnFromTiPairInfo(String key) {
		super(key);
	}
}
