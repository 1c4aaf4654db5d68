package lanvivan.serversx.data;

import java.io.Serializable;

import lanvivan.common.Robj_interface_RJiPairStatus;

/**
 * レプリケーションペアのボリューム位置情報（ローカルペアとリモートペア）クラスです。
 */
public class RJiPairStatus implements Serializable, Robj_interface_RJiPairStatus
{
	/** ローカルペア */
	public Pair[] LocalPair = new Pair[0];
	/** リモートペア（このストレージシステムのボリュームが Pvol、相手側が Svol） */
	public Pair[] RemotePair = new Pair[0];

	/**
	 * ペア1件です。
	 */
	public static class Pair implements Serializable
	{
		/** コピー種別 */
		public short CopyType;
		/** プライマリボリューム */
		public RJiLDEVIndex Pvol;
		/** セカンダリボリューム（未割当ては null） */
		public RJiLDEVIndex Svol;
		/** MU番号（ミラーID） */
		public short Mu;
		/** プールID（ジャーナルID） */
		public short PoolId;
		/** ペア状態 */
		public short PairStatus;
		/** グループ名（スナップショットグループ） */
		public String GroupName;
		/** 相手側の製番（ローカルペアは 0） */
		public int RemoteSerial;
	}
}
