/*
 * Always-empty secondary-volume device name column: NONE makes the virtual-value base return an
 * empty list.
 */
package lanvivan.sn2.controller.com.column.replication;

/**
 * ペアの副ボリュームのデバイス名のカラム
 */
public class SJctrSVolDeviceNameColumnFromPairVolInfo extends SJctrPairVolVirtualColumn {

	/**
	 * コンストラクタ
	 * @param key キー
	 */
	public SJctrSVolDeviceNameColumnFromPairVolInfo(String key) {
		super(key, NONE, true);
	}
}
