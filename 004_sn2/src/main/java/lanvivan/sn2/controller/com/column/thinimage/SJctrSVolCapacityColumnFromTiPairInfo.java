/*
 * S-VOL capacity column for TI pair rows that reuses SJctrNoSVolCapacityColumnFromPairVolInfo
 * unchanged and only passes the column key through its constructor.
 */
package lanvivan.sn2.controller.com.column.thinimage;

import lanvivan.sn2.controller.com.column.replication.SJctrNoSVolCapacityColumnFromPairVolInfo;

/**
 * TIペア（SJmoLocalReplicationTiPairVolInfo）のS-VOL の容量（S-VOL の無いペアは "-"）のカラム
 */
public class SJctrSVolCapacityColumnFromTiPairInfo extends SJctrNoSVolCapacityColumnFromPairVolInfo {

	/**
	 * コンストラクタ
	 * @param key キー
	 */
	public SJctrSVolCapacityColumnFromTiPairInfo(String key) {
		super(key);
	}
}
