package lanvivan.sn2.controller.com.column.thinimage;

import lanvivan.sn2.controller.com.column.replication.SJctrNoSVolLdevIdColumnFromPairVolInfo;

/**
 * TIペア（SJmoLocalReplicationTiPairVolInfo）のS-VOL の LDEV ID（S-VOL の無いペアは "-"）のカラム
 */
public class SJctrSVolLdevIdColumnFromTiPairInfo extends SJctrNoSVolLdevIdColumnFromPairVolInfo {

	/**
	 * コンストラクタ
	 * @param key キー
	 */
	public SJctrSVolLdevIdColumnFromTiPairInfo(String key) {
		super(key);
	}
}
