package lanvivan.sn2.controller.com.column.thinimage;

import lanvivan.sn2.controller.com.column.replication.SJctrNoSVolClprColumnFromPairVolInfo;

/**
 * TIペア（SJmoLocalReplicationTiPairVolInfo）のS-VOL の CLPR（S-VOL の無いペアは "-"）のカラム
 */
public class SJctrSVolClprColumnFromTiPairInfo extends SJctrNoSVolClprColumnFromPairVolInfo {

	/**
	 * コンストラクタ
	 * @param key キー
	 */
	public SJctrSVolClprColumnFromTiPairInfo(String key) {
		super(key);
	}
}
