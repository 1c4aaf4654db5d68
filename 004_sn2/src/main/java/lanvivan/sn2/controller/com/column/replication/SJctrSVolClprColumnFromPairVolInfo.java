/*
 * Shows the CLPR of a pair's secondary volume; the inherited LDEV-detail column does the lookup,
 * and this override swaps the pair row for its secondary LDEV index.
 */
package lanvivan.sn2.controller.com.column.replication;

import lanvivan.sn2.controller.com.column.SJctrClprFromLdevDetailColumn;
import lanvivan.sn2.model.data.replication.SJmoReplicationPairVolInfo;

/**
 * ペアの副ボリュームのCLPRのカラム
 */
public class SJctrSVolClprColumnFromPairVolInfo extends SJctrClprFromLdevDetailColumn {

	/**
	 * コンストラクタ
	 * @param key キー
	 */
	public SJctrSVolClprColumnFromPairVolInfo(String key) {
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
