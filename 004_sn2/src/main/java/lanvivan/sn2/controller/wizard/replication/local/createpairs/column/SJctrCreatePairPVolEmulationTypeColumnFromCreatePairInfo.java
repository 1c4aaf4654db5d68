/*
 * P-VOL emulation type column for SJctrCreatePairInfo rows, fully inherited; the row is a
 * SJmoLocalReplicationPairVolInfo whose P-VOL comes from toPair.
 */
package lanvivan.sn2.controller.wizard.replication.local.createpairs.column;

import lanvivan.sn2.controller.com.column.replication.SJctrPVolEmulationTypeColumnFromPairVolInfo;

/**
 * P-VOL のエミュレーションタイプのカラム（行は SJctrCreatePairInfo）
 */
public class SJctrCreatePairPVolEmulationTypeColumnFromCreatePairInfo extends SJctrPVolEmulationTypeColumnFromPairVolInfo {

	/**
	 * コンストラクタ
	 * @param key キー
	 */
	public SJctrCreatePairPVolEmulationTypeColumnFromCreatePairInfo(String key) {
		super(key);
	}
}
