/*
 * Copies one replication pair's copy type, primary and secondary LDEV, MU number, pool ID, status,
 * group name and remote serial out of an RJiPairStatus.Pair at construction. Every field is final,
 * so the object cannot change afterwards, and callers read it only through the getters.
 */
package lanvivan.sn2.model.data.replication;

import lanvivan.serversx.data.RJiLDEVIndex;
import lanvivan.serversx.data.RJiPairStatus;
import lanvivan.sn2.model.data.SJmoModelData_Base;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * レプリケーションペアボリューム情報（複製は深い複製）
 */
public class SJmoReplicationPairVolInfo extends SJmoModelData_Base {

	private static final long serialVersionUID = 1L;

	/** コピー種別 */
	private final short sCopyType;

	/** プライマリボリューム */
	private final SJmoLdevIndex pVolIndex;

	/** セカンダリボリューム（未割当ては null、リモートペアは相手側のLDEV） */
	private final SJmoLdevIndex sVolIndex;

	/** MU番号（ミラーID） */
	private final short sMuNum;

	/** プールID（ジャーナルID） */
	private final short sPoolId;

	/** ペア状態 */
	private final short sPairStatus;

	/** グループ名（スナップショットグループ） */
	private final String strGroupName;

	/** 相手側の製番（ローカルペアは 0） */
	private final int iRemoteSerial;

	/**
	 * コンストラクタ
	 * @param pair ペアの位置情報
	 */
	public SJmoReplicationPairVolInfo(RJiPairStatus.Pair pair) {
		this.sCopyType = pair.CopyType;
		// The LDEV indexes are rebuilt as new SJmoLdevIndex objects rather than kept as
		// RJiLDEVIndex references, so later changes to the pair's index objects do not reach this
		// object.
		this.pVolIndex = toLdevIndex(pair.Pvol);
		this.sVolIndex = toLdevIndex(pair.Svol);
		this.sMuNum = pair.Mu;
		this.sPoolId = pair.PoolId;
		this.sPairStatus = pair.PairStatus;
		this.strGroupName = pair.GroupName;
		this.iRemoteSerial = pair.RemoteSerial;
	}

	/**
	 * LDEVインデックスを作成する
	 * @param rmiIndex LDEVインデックス（RMIデータ、null 可）
	 * @return LDEVインデックス（null の場合は null）
	 */
	public static SJmoLdevIndex toLdevIndex(RJiLDEVIndex rmiIndex) {
		// A null input, such as a pair without a secondary, yields null instead of an index, so
		// callers of getSVolIndex must handle null.
		if (rmiIndex == null) {
			return null;
		}
		SJmoLdevIndex index = new SJmoLdevIndex();
		index.setLdevIndex(rmiIndex.getSLDKC(), rmiIndex.getSCU(), rmiIndex.getSLDEV());
		return index;
	}

	public short getSCopyType() {
		return sCopyType;
	}

	public SJmoLdevIndex getPVolIndex() {
		return pVolIndex;
	}

	public SJmoLdevIndex getSVolIndex() {
		return sVolIndex;
	}

	public short getSMuNum() {
		return sMuNum;
	}

	public short getSPoolId() {
		return sPoolId;
	}

	public short getSPairStatus() {
		return sPairStatus;
	}

	public String getStrGroupName() {
		return strGroupName;
	}

	public int getIRemoteSerial() {
		return iRemoteSerial;
	}
}
