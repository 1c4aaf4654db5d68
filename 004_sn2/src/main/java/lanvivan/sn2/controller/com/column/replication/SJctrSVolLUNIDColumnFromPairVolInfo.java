/*
 * Shows the LUN ID of the first LU path of a pair's secondary volume; the inherited LDEV-index
 * column resolves the path, and this override only supplies the pair's secondary LDEV index.
 */
package lanvivan.sn2.controller.com.column.replication;

import lanvivan.sn2.controller.com.column.thinimage.SJctrLUNIDColumnFromLdevIndex;
import lanvivan.sn2.model.data.replication.SJmoReplicationPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * ペアの副ボリュームの最初の LU パスの LUN ID のカラム
 */
public class SJctrSVolLUNIDColumnFromPairVolInfo extends SJctrLUNIDColumnFromLdevIndex {

	/**
	 * コンストラクタ
	 * @param key キー
	 */
	public SJctrSVolLUNIDColumnFromPairVolInfo(String key) {
		super(key);
	}

	@Override
	protected SJmoLdevIndex getLdevIndex(Object index) {
		return ((SJmoReplicationPairVolInfo) index).getSVolIndex();
	}
}
