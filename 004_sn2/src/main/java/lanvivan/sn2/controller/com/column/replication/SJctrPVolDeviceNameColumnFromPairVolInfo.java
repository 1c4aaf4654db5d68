/*
 * Pair column that passes its key with NONE and false to SJctrPairVolVirtualColumn, which supplies
 * all the behaviour.
 */
package lanvivan.sn2.controller.com.column.replication;

/**
 * ペアの正ボリュームのデバイス名のカラム
 */
public class SJctrPVolDeviceNameColumnFromPairVolInfo extends SJctrPairVolVirtualColumn {

	/**
	 * コンストラクタ
	 * @param key キー
	 */
	public SJctrPVolDeviceNameColumnFromPairVolInfo(String key) {
		super(key, NONE, false);
	}
}
