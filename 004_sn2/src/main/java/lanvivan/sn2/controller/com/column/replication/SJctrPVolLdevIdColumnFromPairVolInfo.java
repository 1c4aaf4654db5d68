/*
 * Shows the LDEV ID of a pair's primary volume by redirecting the inherited LDEV-detail column
 * from the pair row to the pair's primary LDEV index, which the cast requires to be a pair.
 */
package lanvivan.sn2.controller.com.column.replication;

import lanvivan.sn2.controller.com.column.SJctrLdevIdFromLdevDetailColumn;
import lanvivan.sn2.model.data.replication.SJmoReplicationPairVolInfo;

/**
 * ペアの正ボリュームの LDEV ID のカラム
 */
public class SJctrPVolLdevIdColumnFromPairVolInfo extends SJctrLdevIdFromLdevDetailColumn {

	/**
	 * コンストラクタ
	 * @param key キー
	 */
	public SJctrPVolLdevIdColumnFromPairVolInfo(String key) {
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
