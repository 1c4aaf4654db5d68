/*
 * Split type column for SJctrCreatePairInfo rows, inherited unchanged from the pair volume info
 * column it extends.
 */
package lanvivan.sn2.controller.wizard.replication.local.createpairs.column;

import lanvivan.sn2.controller.com.column.replication.SJctrSplitTypeColumnFromPairVolInfo;

/**
 * 分割の種類のカラム（行は SJctrCreatePairInfo）
 */
public class SJctrCreatePairSplitTypeColumnFromCreatePairInfo extends SJctrSplitTypeColumnFromPairVolInfo {

	/**
	 * コンストラクタ
	 * @param key キー
	 */
	public SJctrCreatePairSplitTypeColumnFromCreatePairInfo(String key) {
		super(key);
	}
}
