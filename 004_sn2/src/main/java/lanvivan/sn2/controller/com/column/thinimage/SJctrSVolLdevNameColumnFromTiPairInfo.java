package lanvivan.sn2.controller.com.column.thinimage;

import lanvivan.sn2.controller.com.column.replication.SJctrSVolLdevNameColumnFromPairVolInfo;

/**
 * TIペア（SJmoLocalReplicationTiPairVolInfo）のS-VOL の LDEV 名のカラム
 */
public class SJctrSVolLdevNameColumnFromTiPairInfo extends SJctrSVolLdevNameColumnFromPairVolInfo {

	/**
	 * コンストラクタ
	 * @param key キー
	 */
	public SJctrSVolLdevNameColumnFromTiPairInfo(String key) {
		super(key);
	}
}
