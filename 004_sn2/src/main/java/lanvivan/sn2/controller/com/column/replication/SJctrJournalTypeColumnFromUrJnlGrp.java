/*
 * Journal column that shows the journal type string from the remote replication utility. The base
 * class returns "?" for empty or non-journal rows.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.List;

import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrp;

/**
 * ジャーナルの種別（オープン、メインフレーム）のカラム
 */
public class SJctrJournalTypeColumnFromUrJnlGrp extends SJctrJnlGrpColumn {

	/**
	 * コンストラクタ
	 * @param key キー
	 */
	public SJctrJournalTypeColumnFromUrJnlGrp(String key) {
		super(key);
	}

	@Override
	protected String toDispString(SJmoUniversalReplicatorJnlGrp jnl, List<?> dataList) {
		return getUtility().getJournalTypeString(jnl);
	}
}
