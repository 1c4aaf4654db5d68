/*
 * Marks a local replication pair as a TI snapshot pair. It adds no state of its own and passes the
 * pair location unchanged to the parent constructor.
 */
package lanvivan.sn2.model.data.replication.local;

import lanvivan.serversx.data.RJiPairStatus;

/**
 * TI（スナップショット）ペアのボリューム情報
 */
public class SJmoLocalReplicationTiPairVolInfo extends SJmoLocalReplicationPairVolInfo {

	private static final long serialVersionUID = 1L;

	/**
	 * コンストラクタ
	 * @param pair ペアの位置情報
	 */
	public SJmoLocalReplicationTiPairVolInfo(RJiPairStatus.Pair pair) {
		super(pair);
	}
}
