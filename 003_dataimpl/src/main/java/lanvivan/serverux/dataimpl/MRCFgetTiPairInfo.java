package lanvivan.serverux.dataimpl;

import java.io.Serializable;

import lanvivan.serversx.data.RJiLDEVIndex;

/**
 * TIペア情報です。
 */
public class MRCFgetTiPairInfo implements Serializable
{
	/** プライマリボリューム */
	public RJiLDEVIndex Pvol;
	/** セカンダリボリューム（未割当ては null） */
	public RJiLDEVIndex Svol;
	/** MU番号 */
	public short Mu;
	/** プールID */
	public short PoolId;
	/** ペア状態 */
	public short PairStatus;
	/** スナップショットセット名 */
	public String SnapshotSetName;
}
