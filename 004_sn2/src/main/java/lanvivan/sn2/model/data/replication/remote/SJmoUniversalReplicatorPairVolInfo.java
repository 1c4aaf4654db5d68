/*
 * Extends a replication pair volume with the partner side's restore journal ID. The inherited pool
 * ID is read as this side's journal ID.
 */
package lanvivan.sn2.model.data.replication.remote;

import lanvivan.serversx.data.RJiPairStatus;
import lanvivan.sn2.model.data.replication.SJmoReplicationPairVolInfo;

/**
 * ジャーナル型リモートコピー（UR）のペアボリューム情報（プールIDはジャーナルID）
 */
public class SJmoUniversalReplicatorPairVolInfo extends SJmoReplicationPairVolInfo {

	private static final long serialVersionUID = 1L;

	/** リストアジャーナル（相手側のジャーナルID、無い場合 -1） */
	private int iRestoreJnlId = -1;

	/**
	 * コンストラクタ
	 * @param pair ペアの位置情報
	 */
	public SJmoUniversalReplicatorPairVolInfo(RJiPairStatus.Pair pair) {
		super(pair);
	}

	public int getIRestoreJnlId() {
		return iRestoreJnlId;
	}

	/**
	 * The value stays -1 until this setter is called, and callers read -1 as having no restore
	 * journal.
	 */
	public void setIRestoreJnlId(int iRestoreJnlId) {
		this.iRestoreJnlId = iRestoreJnlId;
	}
}
