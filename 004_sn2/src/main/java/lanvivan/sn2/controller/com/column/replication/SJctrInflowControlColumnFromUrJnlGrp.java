/*
 * Journal column that shows the inflow control string built by the remote replication utility.
 * Empty or non-journal rows show "?" from the base class.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.List;

import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrp;

/**
 * ジャーナルの流入制御のカラム
 */
public class SJctrInflowControlColumnFromUrJnlGrp extends SJctrJnlGrpColumn {

	/**
	 * コンストラクタ
	 * @param key キー
	 */
	public SJctrInflowControlColumnFromUrJnlGrp(String key) {
		super(key);
	}

	@Override
	protected String toDispString(SJmoUniversalReplicatorJnlGrp jnl, List<?> dataList) {
		return getUtility().getInflowControlString(jnl);
	}
}
