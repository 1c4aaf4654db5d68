/*
 * Keeps the list of local replication pair volumes that was handed to the constructor and returns
 * that same list. The manager and its callers therefore share one collection and see each other's
 * changes.
 */
package lanvivan.sn2.model.data.replication.local.manager;

import java.util.List;

import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;

/**
 * ローカルレプリケーションペアボリューム情報マネージャ
 */
public class SJmoLocalReplicationPairVolInfoMgr {

	/** ペア */
	private final List<SJmoLocalReplicationPairVolInfo> alLocalReplicationPairVolInfo;

	/**
	 * コンストラクタ
	 * @param alLocalReplicationPairVolInfo ペア
	 */
	public SJmoLocalReplicationPairVolInfoMgr(List<SJmoLocalReplicationPairVolInfo> alLocalReplicationPairVolInfo) {
		this.alLocalReplicationPairVolInfo = alLocalReplicationPairVolInfo;
	}

	/**
	 * ペアをすべて取得する
	 * @return ペア
	 */
	public List<SJmoLocalReplicationPairVolInfo> getAlLocalReplicationPairVolInfo() {
		return alLocalReplicationPairVolInfo;
	}
}
