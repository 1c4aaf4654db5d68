/*
 * Pool-name column for TI pair rows; all of its behaviour comes from
 * SJctrPoolNameColumnFromPairVolInfo, and this class only forwards the key.
 */
package lanvivan.sn2.controller.com.column.thinimage;

import lanvivan.sn2.controller.com.column.replication.SJctrPoolNameColumnFromPairVolInfo;

/**
 * TIペア（SJmoLocalReplicationTiPairVolInfo）のプール名のカラム
 */
public class SJctrPoolNameColumnFromTiPairInfo extends SJctrPoolNameColumnFromPairVolInfo {

	/**
	 * コンストラクタ
	 * @param key キー
	 */
	public SJctrPoolNameColumnFromTiPairInfo(String key) {
		super(key);
	}
}
