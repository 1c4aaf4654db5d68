/*
 * Shows a replication pair's primary-volume emulation type by overriding the inherited row-to-LDEV
 * hook so that the LDEV-detail column reads the pair's primary LDEV index.
 */
package lanvivan.sn2.controller.com.column.replication;

import lanvivan.sn2.controller.com.column.SJctrEmulationTypeFromLdevDetailColumn;
import lanvivan.sn2.model.data.replication.SJmoReplicationPairVolInfo;

/**
 * ペアの主ボリュームのエミュレーションタイプのカラム
 */
public class SJctrPVolEmulationTypeColumnFromPairVolInfo extends SJctrEmulationTypeFromLdevDetailColumn {

	/**
	 * コンストラクタ
	 * @param key キー
	 */
	public SJctrPVolEmulationTypeColumnFromPairVolInfo(String key) {
		super(key);
	}

	/**
	 * ペアの主ボリューム
	 */
	@Override
	protected Object toLdevRow(Object row) {
		// Rows must be SJmoReplicationPairVolInfo; any other row type throws ClassCastException
		// here.
		return ((SJmoReplicationPairVolInfo) row).getPVolIndex();
	}
}
