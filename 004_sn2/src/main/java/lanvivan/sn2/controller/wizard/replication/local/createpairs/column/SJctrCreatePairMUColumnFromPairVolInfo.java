/*
 * MU number column for SJctrCreatePairInfo rows, inherited unchanged; these rows carry MU -1
 * because toPair sets it before creation.
 */
package lanvivan.sn2.controller.wizard.replication.local.createpairs.column;

import lanvivan.sn2.controller.com.column.replication.SJctrMirrorUnitColumnFromPairVolInfo;

/**
 * MU 番号のカラム（行は SJctrCreatePairInfo）
 */
public class SJctrCreatePairMUColumnFromPairVolInfo extends SJctrMirrorUnitColumnFromPairVolInfo {

	/**
	 * コンストラクタ
	 * @param key キー
	 */
	public SJctrCreatePairMUColumnFromPairVolInfo(String key) {
		super(key);
	}
}
