/*
 * S-VOL emulation type column for SJctrCreatePairInfo rows, fully inherited; rows whose S-VOL is
 * still unassigned are built with a null S-VOL.
 */
package lanvivan.sn2.controller.wizard.replication.local.createpairs.column;

import lanvivan.sn2.controller.com.column.replication.SJctrNoSVolEmulationTypeColumnFromPairVolInfo;

/**
 * S-VOL のエミュレーションタイプ（S-VOL の無いペアは "-"）のカラム（行は SJctrCreatePairInfo）
 */
public class SJctrCreatePairSVolEmulationTypeColumnFromCreatePairInfo extends SJctrNoSVolEmulationTypeColumnFromPairVolInfo {

	/**
	 * コンストラクタ
	 * @param key キー
	 */
	public SJctrCreatePairSVolEmulationTypeColumnFromCreatePairInfo(String key) {
		super(key);
	}
}
