/*
 * Copy type column for SJctrCreatePairInfo rows; all behaviour is inherited, since
 * SJctrCreatePairInfo extends SJmoLocalReplicationPairVolInfo.
 */
package lanvivan.sn2.controller.wizard.replication.local.createpairs.column;

import lanvivan.sn2.controller.com.column.replication.SJctrCopyTypeColumnFromPairVolInfo;

/**
 * コピー種別のカラム（行は SJctrCreatePairInfo）
 */
public class SJctrCopyTypeColumnFromCreatePairInfo extends SJctrCopyTypeColumnFromPairVolInfo {

	/**
	 * コンストラクタ
	 * @param key キー
	 */
	public SJctrCopyTypeColumnFromCreatePairInfo(String key) {
		super(key);
	}
}
