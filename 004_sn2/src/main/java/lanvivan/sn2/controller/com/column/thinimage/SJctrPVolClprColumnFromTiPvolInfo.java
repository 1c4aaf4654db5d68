package lanvivan.sn2.controller.com.column.thinimage;

import lanvivan.sn2.controller.com.column.replication.SJctrPVolClprColumnFromPairVolInfo;

/**
 * TIペア（SJmoLocalReplicationTiPairVolInfo）のP-VOL の CLPRのカラム
 */
public class SJctrPVolClprColumnFromTiPvolInfo extends SJctrPVolClprColumnFromPairVolInfo {

	/**
	 * コンストラクタ
	 * @param key キー
	 */
	public SJctrPVolClprColumnFromTiPvolInfo(String key) {
		super(key);
	}
}
