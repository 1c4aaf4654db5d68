package lanvivan.sn2.controller.com.column.thinimage;

import lanvivan.sn2.controller.com.column.replication.SJctrPVolLdevIdColumnFromPairVolInfo;

/**
 * TIペア（SJmoLocalReplicationTiPairVolInfo）のP-VOL の LDEV IDのカラム
 */
public class SJctrPVolLdevIdColumnFromTiPvolInfo extends SJctrPVolLdevIdColumnFromPairVolInfo {

	/**
	 * コンストラクタ
	 * @param key キー
	 */
	public SJctrPVolLdevIdColumnFromTiPvolInfo(String key) {
		super(key);
	}
}
