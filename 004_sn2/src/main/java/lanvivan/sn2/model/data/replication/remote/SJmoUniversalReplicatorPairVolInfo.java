package lanvivan.sn2.model.data.replication.remote;

import lanvivan.serversx.data.RJiPairStatus;
import lanvivan.sn2.model.data.replication.SJmoReplicationPairVolInfo;

/**
 * ジャーナル型リモートコピー（UR）のペアボリューム情報（プールIDはジャーナルID）
 */
public class SJmoUniversalReplicatorPairVolInfo extends SJmoReplicationPairVolInfo {

	private static final long serialVersionUID = 1L;

	/**
	 * コンストラクタ
	 * @param pair ペアの位置情報
	 */
	public SJmoUniversalReplicatorPairVolInfo(RJiPairStatus.Pair pair) {
		super(pair);
	}
}
