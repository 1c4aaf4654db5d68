/*
 * Reuses the pair MU number column unchanged for TI pair rows; only the constructor key is passed
 * through.
 */
package lanvivan.sn2.controller.com.column.thinimage;

import lanvivan.sn2.controller.com.column.replication.SJctrMirrorUnitColumnFromPairVolInfo;

/**
 * TIペア（SJmoLocalReplicationTiPairVolInfo）のMU 番号のカラム
 */
public class SJctrMirrorUnitColumnFromTiPairInfo extends SJctrMirrorUnitColumnFromPairVolInfo {

	/**
	 * コンストラクタ
	 * @param key キー
	 */
	public SJctrMirrorUnitColumnFromTiPairInfo(String key) {
		super(key);
	}
}
