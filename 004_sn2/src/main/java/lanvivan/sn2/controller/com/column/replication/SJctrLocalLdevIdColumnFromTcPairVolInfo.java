/*
 * Local LDEV ID column for remote pairs. It reuses the primary-volume LDEV ID column unchanged.
 */
package lanvivan.sn2.controller.com.column.replication;

/**
 * リモートペアのローカル（正）ボリュームの LDEV ID のカラム
 */
public class SJctrLocalLdevIdColumnFromTcPairVolInfo extends SJctrPVolLdevIdColumnFromPairVolInfo {

	public SJctrLocalLdevIdColumnFromTcPairVolInfo(String key) {
		super(key);
	}
}
