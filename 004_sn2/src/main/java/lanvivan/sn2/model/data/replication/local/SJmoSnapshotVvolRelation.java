/*
 * Pairs a snapshot virtual volume with a pool ID while acting as that volume's LDEV index. No
 * comparison is overridden here, so any ordering inherited from the LDEV index ignores the pool
 * ID.
 */
package lanvivan.sn2.model.data.replication.local;

import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * スナップショットの仮想ボリューム（S-VOL）とプールの関係（LDEVインデックスとして比較する）
 */
public class SJmoSnapshotVvolRelation extends SJmoLdevIndex {

	private static final long serialVersionUID = 1L;

	/** プールID */
	private final int iPoolId;

	/**
	 * コンストラクタ
	 * @param vvol		仮想ボリューム
	 * @param iPoolId	プールID
	 */
	public SJmoSnapshotVvolRelation(SJmoLdevIndex vvol, int iPoolId) {
		setLdevIndex(vvol.getSLdkc(), vvol.getSCu(), vvol.getSLdev());
		this.iPoolId = iPoolId;
	}

	public int getIPoolId() {
		return iPoolId;
	}
}
