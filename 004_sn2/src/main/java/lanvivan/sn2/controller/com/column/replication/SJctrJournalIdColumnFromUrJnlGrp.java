/*
 * Journal ID column. The display text comes from the remote replication utility, and sorting uses
 * the row's own object rather than that text.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrp;

/**
 * ジャーナル ID（16 進 3 桁）のカラム（ジャーナル ID の順に並ぶ）
 */
public class SJctrJournalIdColumnFromUrJnlGrp extends SJctrJnlGrpColumn {

	/**
	 * コンストラクタ
	 * @param key キー
	 */
	public SJctrJournalIdColumnFromUrJnlGrp(String key) {
		super(key);
	}

	@Override
	protected String toDispString(SJmoUniversalReplicatorJnlGrp jnl, List<?> dataList) {
		return getUtility().getJnlIdString(jnl);
	}

	@Override
	public int getSortType() {
		// Sort type 2 goes with getObject below, which supplies the object the sort compares.
		return 2;
	}

	/**
	 * 並べ替えのオブジェクト（行のジャーナル）を取得する
	 */
	@Override
	protected Object getObject(Map<String, Object> dat) {
		// Returns the row's primary-key object, the journal itself, for sorting.
		return getPrimaryKeyObject(dat);
	}
}
