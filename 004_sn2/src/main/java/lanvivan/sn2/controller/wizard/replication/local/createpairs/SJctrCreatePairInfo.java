package lanvivan.sn2.controller.wizard.replication.local.createpairs;

import lanvivan.serversx.data.RJiPairStatus;
import lanvivan.sn2.controller.wizard.replication.com.SJctrReplicationDataMacro;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateTIPairInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * 作成する TI ペア（ペア作成の2次ボリューム選択で加えたペア）<br>
 * ペアの情報（P-VOL、S-VOL（無い場合 null）、MU（作成時に決まるため -1）、プール、スナップショットグループ）に、
 * P-VOL と S-VOL の LU パスとスナップショットグループを新しく作るかを加える。
 */
public class SJctrCreatePairInfo extends SJmoLocalReplicationPairVolInfo {

	private static final long serialVersionUID = 1L;

	/** P-VOL の LU パス（無い場合 null） */
	private final SJmoPortLunDetail pVolLuPath;

	/** S-VOL の LU パス（無い場合 null） */
	private final SJmoPortLunDetail sVolLuPath;

	/** スナップショットグループを新しく作るか */
	private final boolean newSnapshotSet;

	/**
	 * コンストラクタ
	 * @param pVol			P-VOL 選択で選んだ P-VOL（プール、スナップショットグループ付き）
	 * @param sVol			S-VOL（無い場合 null）
	 * @param sVolLuPath	S-VOL の LU パス（無い場合 null）
	 */
	public SJctrCreatePairInfo(SJctrCreateTIPairInfo pVol, SJmoLdevIndex sVol, SJmoPortLunDetail sVolLuPath) {
		super(toPair(pVol, sVol));
		this.pVolLuPath = pVol.getLuPath();
		this.sVolLuPath = sVolLuPath;
		this.newSnapshotSet = pVol.isNewSnapshotGroup();
	}

	/**
	 * ペアの位置情報にする
	 */
	private static RJiPairStatus.Pair toPair(SJctrCreateTIPairInfo pVol, SJmoLdevIndex sVol) {
		RJiPairStatus.Pair pair = new RJiPairStatus.Pair();
		pair.CopyType = SJctrReplicationDataMacro.COPY_TYPE_TI;
		pair.Pvol = SJctrCreateTIPairInfo.toRJiLDEVIndex(pVol);
		pair.Svol = SJctrCreateTIPairInfo.toRJiLDEVIndex(sVol);
		pair.Mu = -1;
		pair.PoolId = pVol.getPoolId();
		pair.GroupName = pVol.getSnapshotGroupName();
		return pair;
	}

	public SJmoPortLunDetail getPVolLuPath() {
		return pVolLuPath;
	}

	public SJmoPortLunDetail getSVolLuPath() {
		return sVolLuPath;
	}

	public boolean isNewSnapshotSet() {
		return newSnapshotSet;
	}
}
