/*
 * Shows the emulation type of a remote pair's local volume. The pair row is redirected to its
 * primary volume, and the LDEV-detail emulation type column does the rest.
 */
package lanvivan.sn2.controller.com.column.replication;

import lanvivan.sn2.controller.com.column.SJctrEmulationTypeFromLdevDetailColumn;
import lanvivan.sn2.model.data.replication.SJmoReplicationPairVolInfo;

/**
 * リモートペアのローカル（正）ボリュームのエミュレーションタイプのカラム
 */
public class SJctrLocalEmulationTypeColumnFromTcPairVolInfo extends SJctrEmulationTypeFromLdevDetailColumn {

	public SJctrLocalEmulationTypeColumnFromTcPairVolInfo(String key) {
		super(key);
	}

	/**
	 * ペアの正ボリューム
	 */
	@Override
	protected Object toLdevRow(Object row) {
		// The cast is unchecked, so only SJmoReplicationPairVolInfo rows may reach this column.
		return ((SJmoReplicationPairVolInfo) row).getPVolIndex();
	}
}
