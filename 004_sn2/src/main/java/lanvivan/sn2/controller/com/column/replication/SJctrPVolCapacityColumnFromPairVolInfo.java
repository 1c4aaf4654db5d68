/*
 * Shows the capacity of a pair's primary volume by redirecting the pair row to its primary volume
 * index. The LDEV-detail capacity column then looks up and formats the value.
 */
package lanvivan.sn2.controller.com.column.replication;

import lanvivan.sn2.controller.com.column.SJctrCapacityColumnFromLdevDetail;
import lanvivan.sn2.model.data.replication.SJmoReplicationPairVolInfo;

/**
 * ペアの正ボリュームの容量のカラム
 */
public class SJctrPVolCapacityColumnFromPairVolInfo extends SJctrCapacityColumnFromLdevDetail {

	/**
	 * コンストラクタ
	 * @param key キー
	 */
	public SJctrPVolCapacityColumnFromPairVolInfo(String key) {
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
