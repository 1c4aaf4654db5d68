/*
 * Journal column whose text is the data-volume count string from the remote replication utility.
 * The base class handles empty or non-journal rows.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.List;

import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrp;

/**
 * ジャーナルのデータボリュームの数のカラム
 */
public class SJctrNumOfDataVolColumnFromUrJnlGrp extends SJctrJnlGrpColumn {

	/**
	 * コンストラクタ
	 * @param key キー
	 */
	public SJctrNumOfDataVolColumnFromUrJnlGrp(String key) {
		super(key);
	}

	@Override
	protected String toDispString(SJmoUniversalReplicatorJnlGrp jnl, List<?> dataList) {
		return getUtility().getNumOfDataVolString(jnl);
	}
}
