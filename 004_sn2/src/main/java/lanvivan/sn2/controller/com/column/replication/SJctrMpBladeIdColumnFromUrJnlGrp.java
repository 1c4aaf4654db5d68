/*
 * Journal column whose text is the MP blade ID string from the remote replication utility. Empty
 * or non-journal rows show "?" from the base class.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.List;

import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrp;

/**
 * ジャーナルの MP ブレード ID のカラム
 */
public class SJctrMpBladeIdColumnFromUrJnlGrp extends SJctrJnlGrpColumn {

	/**
	 * コンストラクタ
	 * @param key キー
	 */
	public SJctrMpBladeIdColumnFromUrJnlGrp(String key) {
		super(key);
	}

	@Override
	protected String toDispString(SJmoUniversalReplicatorJnlGrp jnl, List<?> dataList) {
		return getUtility().getMpBladeIdString(jnl);
	}
}
