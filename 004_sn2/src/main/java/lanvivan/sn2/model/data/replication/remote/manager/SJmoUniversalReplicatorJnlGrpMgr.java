/*
 * Holds a storage system's journal groups as an array in journal ID order. It hands out copies of
 * that array and finds a single group by journal ID with a linear scan.
 */
package lanvivan.sn2.model.data.replication.remote.manager;

import lanvivan.sn2.model.data.SJmoModelData_Base;
import lanvivan.sn2.model.data.replication.SJmoJnlGroupIndex;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrp;

/**
 * ジャーナルグループ情報マネージャ（複製は深い複製）
 */
public class SJmoUniversalReplicatorJnlGrpMgr extends SJmoModelData_Base {

	private static final long serialVersionUID = 1L;

	/** ジャーナルグループ（ジャーナルID順） */
	private final SJmoUniversalReplicatorJnlGrp[] jnlGroupList;

	/**
	 * コンストラクタ
	 * @param jnlGroupList ジャーナルグループ（ジャーナルID順）
	 */
	public SJmoUniversalReplicatorJnlGrpMgr(SJmoUniversalReplicatorJnlGrp[] jnlGroupList) {
		this.jnlGroupList = jnlGroupList;
	}

	/**
	 * ジャーナルグループの一覧を取得する（配列は呼び出しごとの複製、要素は共有）
	 * @return ジャーナルグループ
	 */
	public SJmoUniversalReplicatorJnlGrp[] getJnlGroupList() {
		// Cloning stops callers from replacing or reordering entries of the stored array. The
		// group objects themselves are shared, so edits made to a group show here too.
		return jnlGroupList.clone();
	}

	/**
	 * ジャーナルグループを取得する
	 * @param index ジャーナルグループ（またはミラー）のインデックス
	 * @return ジャーナルグループ（無い場合は null）
	 */
	public SJmoUniversalReplicatorJnlGrp getJnlGroup(SJmoJnlGroupIndex index) {
		// Matches on journal ID alone, so any index carrying that ID finds the group. With
		// duplicate IDs the first in array order wins, and array entries are expected to be
		// non-null.
		for (SJmoUniversalReplicatorJnlGrp grp : jnlGroupList) {
			if (grp.getIJnlGroupId() == index.getIJnlGroupId()) {
				return grp;
			}
		}
		return null;
	}
}
