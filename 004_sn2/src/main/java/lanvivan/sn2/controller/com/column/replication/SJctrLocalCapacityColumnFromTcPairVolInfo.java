/*
 * Local capacity column for remote pairs. It reuses the primary-volume capacity column unchanged.
 */
package lanvivan.sn2.controller.com.column.replication;

/**
 * リモートペアのローカル（正）ボリュームの容量のカラム
 */
public class SJctrLocalCapacityColumnFromTcPairVolInfo extends SJctrPVolCapacityColumnFromPairVolInfo {

	public SJctrLocalCapacityColumnFromTcPairVolInfo(String key) {
		super(key);
	}
}
