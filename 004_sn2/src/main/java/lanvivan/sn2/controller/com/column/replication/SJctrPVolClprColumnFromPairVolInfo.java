/*
 * Shows the CLPR of a pair's primary volume. toLdevRow redirects the row to its primary volume
 * index, and the LDEV-detail CLPR column does the rest.
 */
package lanvivan.sn2.controller.com.column.replication;

import lanvivan.sn2.controller.com.column.SJctrClprFromLdevDetailColumn;
import lanvivan.sn2.model.data.replication.SJmoReplicationPairVolInfo;

/**
 * ペアの正ボリュームの CLPR のカラム
 */
public class SJctrPVolClprColumnFromPairVolInfo extends SJctrClprFromLdevDetailColumn {

	/**
	 * コンストラクタ
	 * @param key キー
	 */
	public SJctrPVolClprColumnFromPairVolInfo(String key) {
		super(key);
	}

	/**
	 * ペアの正ボリューム
	 */
	@Override
	protected Object toLdevRow(Object row) {
		return ((SJmoReplicationPairVolInfo) row).getPVolIndex();
	}
}
