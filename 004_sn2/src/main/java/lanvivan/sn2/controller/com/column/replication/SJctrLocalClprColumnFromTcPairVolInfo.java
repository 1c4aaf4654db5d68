/*
 * Local CLPR column for remote pairs. It reuses the primary-volume CLPR column unchanged.
 */
package lanvivan.sn2.controller.com.column.replication;

/**
 * リモートペアのローカル（正）ボリュームの CLPR のカラム
 */
public class SJctrLocalClprColumnFromTcPairVolInfo extends SJctrPVolClprColumnFromPairVolInfo {

	public SJctrLocalClprColumnFromTcPairVolInfo(String key) {
		super(key);
	}
}
