/*
 * Journal column that shows the journal-volume count string from the remote replication utility
 * and overrides the sort type to 1.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.List;

import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrp;

/**
 * ジャーナルのジャーナルボリューム数のカラム（数の順に並ぶ）
 */
public class SJctrNumOfJournalVolColumnFromUrJnlGrp extends SJctrJnlGrpColumn {

	/**
	 * コンストラクタ
	 * @param key キー
	 */
	public SJctrNumOfJournalVolColumnFromUrJnlGrp(String key) {
		super(key);
	}

	@Override
	protected String toDispString(SJmoUniversalReplicatorJnlGrp jnl, List<?> dataList) {
		return getUtility().getNumOfJournalVolString(jnl);
	}

	@Override
	public int getSortType() {
		return 1;
	}
}
