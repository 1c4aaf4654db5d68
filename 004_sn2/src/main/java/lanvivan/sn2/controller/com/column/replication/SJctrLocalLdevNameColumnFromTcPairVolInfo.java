/*
 * Local LDEV name column for remote pairs. It reuses the primary-volume LDEV name column
 * unchanged.
 */
package lanvivan.sn2.controller.com.column.replication;

/**
 * リモートペアのローカル（正）ボリュームの LDEV 名のカラム
 */
public class SJctrLocalLdevNameColumnFromTcPairVolInfo extends SJctrPVolLdevNameColumnFromPairVolInfo {

	public SJctrLocalLdevNameColumnFromTcPairVolInfo(String key) {
		super(key);
	}
}
