/*
 * Shows the LDEV name of a pair's secondary volume by redirecting the inherited LDEV-detail column
 * from the pair row to the pair's secondary LDEV index, which the cast requires to be a pair.
 */
package lanvivan.sn2.controller.com.column.replication;

import lanvivan.sn2.controller.com.column.SJctrLdevNameFromLdevDetailColumn;
import lanvivan.sn2.model.data.replication.SJmoReplicationPairVolInfo;

/**
 * ペアの副ボリュームの LDEV 名のカラム（副ボリュームの無いペアは "-"）
 */
public class SJctrSVolLdevNameColumnFromPairVolInfo extends SJctrLdevNameFromLdevDetailColumn {

	/**
	 * コンストラクタ
	 * @param key キー
	 */
	public SJctrSVolLdevNameColumnFromPairVolInfo(String key) {
		super(key);
	}

	/**
	 * ペアの副ボリューム
	 */
	@Override
	protected Object toLdevRow(Object row) {
		return ((SJmoReplicationPairVolInfo) row).getSVolIndex();
	}
}
