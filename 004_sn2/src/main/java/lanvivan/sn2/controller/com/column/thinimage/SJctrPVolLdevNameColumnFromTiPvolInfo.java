package lanvivan.sn2.controller.com.column.thinimage;

import lanvivan.sn2.controller.com.column.replication.SJctrPVolLdevNameColumnFromPairVolInfo;

/**
 * TIペア（SJmoLocalReplicationTiPairVolInfo）のP-VOL の LDEV 名のカラム
 */
public class SJctrPVolLdevNameColumnFromTiPvolInfo extends SJctrPVolLdevNameColumnFromPairVolInfo {

	/**
	 * コンストラクタ
	 * @param key キー
	 */
	public SJctrPVolLdevNameColumnFromTiPvolInfo(String key) {
		super(key);
	}
}
