/*
 * Journal column whose text is the data overflow watch string from the remote replication utility.
 * The base class already rejects empty or non-journal rows.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.List;

import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrp;

/**
 * ジャーナルのデータあふれ監視時間（秒）のカラム
 */
public class SJctrDataOverflowWatchColumnFromUrJnlGrp extends SJctrJnlGrpColumn {

	/**
	 * コンストラクタ
	 * @param key キー
	 */
	public SJctrDataOverflowWatchColumnFromUrJnlGrp(String key) {
		super(key);
	}

	@Override
	protected String toDispString(SJmoUniversalReplicatorJnlGrp jnl, List<?> dataList) {
		return getUtility().getDataOverflowWatchString(jnl);
	}
}
