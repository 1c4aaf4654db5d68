/*
 * Shows the capacity of a pair's secondary volume by making the inherited LDEV-detail capacity
 * column read the pair's secondary LDEV index.
 */
package lanvivan.sn2.controller.com.column.replication;

import lanvivan.sn2.controller.com.column.SJctrCapacityColumnFromLdevDetail;
import lanvivan.sn2.model.data.replication.SJmoReplicationPairVolInfo;

/**
 * ペアの副ボリュームの容量のカラム
 */
public class SJctrSVolCapacityColumnFromPairVolInfo extends SJctrCapacityColumnFromLdevDetail {

	/**
	 * コンストラクタ
	 * @param key キー
	 */
	public SJctrSVolCapacityColumnFromPairVolInfo(String key) {
		super(key);
	}

	/**
	 * ペアの副ボリューム
	 */
	@Override
	protected Object toLdevRow(Object row) {
		// Rows must be pair objects; any other type fails the cast.
		return ((SJmoReplicationPairVolInfo) row).getSVolIndex();
	}
}
