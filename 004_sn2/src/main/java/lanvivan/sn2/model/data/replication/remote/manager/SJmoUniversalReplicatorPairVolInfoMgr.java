/*
 * Keeps the list of UR pair volumes passed to the constructor and returns that same list. The
 * manager and its callers share one collection, so pairs added through the getter become part of
 * the manager.
 */
package lanvivan.sn2.model.data.replication.remote.manager;

import java.util.List;

import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorPairVolInfo;

/**
 * ジャーナル型リモートコピー（UR）ペアボリューム情報マネージャ
 */
public class SJmoUniversalReplicatorPairVolInfoMgr {

	/** ペア */
	private final List<SJmoUniversalReplicatorPairVolInfo> alUniversalReplicatorPairVolInfo;

	/**
	 * コンストラクタ
	 * @param alUniversalReplicatorPairVolInfo ペア
	 */
	public SJmoUniversalReplicatorPairVolInfoMgr(List<SJmoUniversalReplicatorPairVolInfo> alUniversalReplicatorPairVolInfo) {
		this.alUniversalReplicatorPairVolInfo = alUniversalReplicatorPairVolInfo;
	}

	/**
	 * ペアをすべて取得する
	 * @return ペア
	 */
	public List<SJmoUniversalReplicatorPairVolInfo> getAlUniversalReplicatorPairVolInfo() {
		return alUniversalReplicatorPairVolInfo;
	}
}
