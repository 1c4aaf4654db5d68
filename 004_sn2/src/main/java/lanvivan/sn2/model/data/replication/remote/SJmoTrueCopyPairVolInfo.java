/*
 * Marks a replication pair volume as a remote copy (TC) pair. It adds no state and passes the pair
 * location straight to the parent constructor.
 */
package lanvivan.sn2.model.data.replication.remote;

import lanvivan.serversx.data.RJiPairStatus;
import lanvivan.sn2.model.data.replication.SJmoReplicationPairVolInfo;

/**
 * リモートコピー（TC）のペアボリューム情報
 */
public class SJmoTrueCopyPairVolInfo extends SJmoReplicationPairVolInfo {

	private static final long serialVersionUID = 1L;

	/**
	 * コンストラクタ
	 * @param pair ペアの位置情報
	 */
	public SJmoTrueCopyPairVolInfo(RJiPairStatus.Pair pair) {
		super(pair);
	}
}
