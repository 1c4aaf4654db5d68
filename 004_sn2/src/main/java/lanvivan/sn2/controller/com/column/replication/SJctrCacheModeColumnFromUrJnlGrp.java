/*
 * Journal column whose text is the cache-mode string from the remote replication utility. Rows
 * that are empty or not journals already show "?" in the base class.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.List;

import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrp;

/**
 * ジャーナルのキャッシュモードのカラム
 */
public class SJctrCacheModeColumnFromUrJnlGrp extends SJctrJnlGrpColumn {

	/**
	 * コンストラクタ
	 * @param key キー
	 */
	public SJctrCacheModeColumnFromUrJnlGrp(String key) {
		super(key);
	}

	@Override
	protected String toDispString(SJmoUniversalReplicatorJnlGrp jnl, List<?> dataList) {
		return getUtility().getCacheModeString(jnl);
	}
}
