/*
 * Journal column that delegates to the remote replication utility's attribute string. The base
 * class has already returned "?" for an empty or non-journal row.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.List;

import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrp;

/**
 * ジャーナルの属性のカラム
 */
public class SJctrAttributeColumnFromUrJnlGrp extends SJctrJnlGrpColumn {

	/**
	 * コンストラクタ
	 * @param key キー
	 */
	public SJctrAttributeColumnFromUrJnlGrp(String key) {
		super(key);
	}

	@Override
	protected String toDispString(SJmoUniversalReplicatorJnlGrp jnl, List<?> dataList) {
		return getUtility().getAttributeString(jnl);
	}
}
