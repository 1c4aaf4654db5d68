/*
 * Journal column that asks the remote replication utility for the data-volume capacity string. It
 * passes the table's capacity utility for unit formatting and null as the third argument.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.List;

import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrp;

/**
 * ジャーナルのデータボリュームの容量のカラム
 */
public class SJctrDataCapacityColumnFromUrJnlGrp extends SJctrJnlGrpColumn {

	/**
	 * コンストラクタ
	 * @param key キー
	 */
	public SJctrDataCapacityColumnFromUrJnlGrp(String key) {
		super(key);
	}

	@Override
	protected String toDispString(SJmoUniversalReplicatorJnlGrp jnl, List<?> dataList) {
		return getUtility().getDataCapacityString(jnl, getTable().getComUtility().getCapacityUtility(), null);
	}
}
