package lanvivan.sn2.controller.wizard.replication.local.createpairs;

import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * ペアのボリュームとその LU パスの表の行（LDEV の順に並ぶ）<br>
 * このインデックスは LDEV。LU パス（無い場合 null）と、その LDEV を S-VOL とするペアの情報を持つ。
 */
public class SJctrPairLUPathTableKeyInfo extends SJmoLdevIndex {

	private static final long serialVersionUID = 1L;

	/** LU パス（無い場合 null） */
	private final SJmoPortLunDetail luPath;

	/** この LDEV を S-VOL とするペア */
	private final SJmoLocalReplicationPairVolInfo pairInfo;

	/**
	 * コンストラクタ
	 * @param ldev		LDEV
	 * @param luPath	LU パス（無い場合 null）
	 * @param pairInfo	この LDEV を S-VOL とするペア
	 */
	public SJctrPairLUPathTableKeyInfo(SJmoLdevIndex ldev, SJmoPortLunDetail luPath, SJmoLocalReplicationPairVolInfo pairInfo) {
		setLdevIndex(ldev.getSLdkc(), ldev.getSCu(), ldev.getSLdev());
		this.luPath = luPath;
		this.pairInfo = pairInfo;
	}

	public SJmoPortLunDetail getLuPath() {
		return luPath;
	}

	public SJmoLocalReplicationPairVolInfo getPairInfo() {
		return pairInfo;
	}
}
