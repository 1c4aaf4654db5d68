/*
 * Marks a pair as local replication. The constructor passes the pair straight to the base, so all
 * fields and rules come from SJmoReplicationPairVolInfo.
 */
package lanvivan.sn2.model.data.replication.local;

import lanvivan.serversx.data.RJiPairStatus;
import lanvivan.sn2.model.data.replication.SJmoReplicationPairVolInfo;

/**
 * ローカルレプリケーションのペアボリューム情報
 */
public class SJmoLocalReplicationPairVolInfo extends SJmoReplicationPairVolInfo {

	private static final long serialVersionUID = 1L;

	/**
	 * コンストラクタ
	 * @param pair ペアの位置情報
	 */
	public SJmoLocalReplicationPairVolInfo(RJiPairStatus.Pair pair) {
		super(pair);
	}
}
