package lanvivan.sn2.controller.com.column.thinimage;

import lanvivan.sn2.controller.com.column.replication.SJctrPVolCapacityColumnFromPairVolInfo;

/**
 * TIペア（SJmoLocalReplicationTiPairVolInfo）のP-VOL の容量のカラム
 */
public class SJctrPVolCapacityColumnFromTiPvolInfo extends SJctrPVolCapacityColumnFromPairVolInfo {

	/**
	 * コンストラクタ
	 * @param key キー
	 */
	public SJctrPVolCapacityColumnFromTiPvolInfo(String key) {
		super(key);
	}
}
