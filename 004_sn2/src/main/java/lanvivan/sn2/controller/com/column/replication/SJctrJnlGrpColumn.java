/*
 * Base for the journal columns. The public toDispString checks the row and then hands a typed
 * journal plus the full data list to the subclass. Subclasses usually build their text through
 * getUtility, the table's remote replication utility.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrp;

/**
 * ジャーナルの行（SJmoUniversalReplicatorJnlGrp）のカラムの基底クラス<br>
 * 表示文字列はリモートレプリケーションユーティリティで作る。
 */
public abstract class SJctrJnlGrpColumn extends SJctrColumn {

	/**
	 * コンストラクタ
	 * @param key キー
	 */
	public SJctrJnlGrpColumn(String key) {
		super(key);
	}

	@Override
	public String toDispString(List<?> dataList) {
		// The "?" guard lets subclasses assume a journal. The whole dataList is still passed on so
		// that a column gathering extra model data can read later elements.
		if (dataList.isEmpty() || !(dataList.get(0) instanceof SJmoUniversalReplicatorJnlGrp)) {
			return "?";
		}
		return toDispString((SJmoUniversalReplicatorJnlGrp) dataList.get(0), dataList);
	}

	/**
	 * ジャーナルを表示文字列にする
	 * @param jnl		ジャーナル
	 * @param dataList	getNeedModelData のデータ（先頭はジャーナル）
	 * @return 表示文字列
	 */
	protected abstract String toDispString(SJmoUniversalReplicatorJnlGrp jnl, List<?> dataList);

	/**
	 * リモートレプリケーションユーティリティを取得する
	 * @return ユーティリティ
	 */
	protected SJctrRemoteReplicationUtility getUtility() {
		return getTable().getComUtility().getRemoteReplicationUtility();
	}
}
