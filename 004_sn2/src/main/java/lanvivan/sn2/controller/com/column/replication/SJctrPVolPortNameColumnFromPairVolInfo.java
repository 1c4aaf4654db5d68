/*
 * Shows the port name of the first LU path of a pair's primary volume; the inherited LDEV-index
 * column finds the path, and this override only hands it the pair's primary LDEV index.
 */
package lanvivan.sn2.controller.com.column.replication;

import lanvivan.sn2.controller.com.column.thinimage.SJctrPortNameColumnFromLdevIndex;
import lanvivan.sn2.model.data.replication.SJmoReplicationPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * ペアの正ボリュームの最初の LU パスのポート名のカラム
 */
public class SJctrPVolPortNameColumnFromPairVolInfo extends SJctrPortNameColumnFromLdevIndex {

	/**
	 * コンストラクタ
	 * @param key キー
	 */
	public SJctrPVolPortNameColumnFromPairVolInfo(String key) {
		super(key);
	}

	@Override
	protected SJmoLdevIndex getLdevIndex(Object index) {
		return ((SJmoReplicationPairVolInfo) index).getPVolIndex();
	}
}
