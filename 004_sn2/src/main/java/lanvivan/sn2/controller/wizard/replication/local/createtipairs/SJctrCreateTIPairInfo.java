package lanvivan.sn2.controller.wizard.replication.local.createtipairs;

import java.util.Comparator;

import lanvivan.serversx.data.RJiLDEVIndex;
import lanvivan.serverux.dataimpl.MRCFgetTiPairInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.replication.SJmoReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolMu;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * 作成（または2次ボリュームを割り当てる）TIペアの情報<br>
 * このインデックスは P-VOL の LDEV インデックス。MU、S-VOL（未割当ては null）、プール、スナップショットグループと、
 * P-VOL 選択で選んだ LU パスを持つ。表の LDEV のカラムは P-VOL を表示する。
 */
public class SJctrCreateTIPairInfo extends SJmoLdevIndex {

	private static final long serialVersionUID = 1L;

	/** MU 番号（未定は -1） */
	private short mu = -1;

	/** S-VOL（未割当ては null） */
	private SJmoLdevIndex sVolIndex;

	/** プールID */
	private short poolId = -1;

	/** スナップショットグループ名 */
	private String snapshotGroupName;

	/** スナップショットグループを新しく作るか */
	private boolean newSnapshotGroup;

	/** P-VOL の LU パス（無い場合 null） */
	private SJmoPortLunDetail luPath;

	/**
	 * コンストラクタ
	 * @param pVol P-VOL
	 */
	public SJctrCreateTIPairInfo(SJmoLdevIndex pVol) {
		setLdevIndex(pVol.getSLdkc(), pVol.getSCu(), pVol.getSLdev());
	}

	/**
	 * ストレージシステムの TI ペア情報から作成する
	 * @param pair TI ペア情報
	 */
	public SJctrCreateTIPairInfo(MRCFgetTiPairInfo pair) {
		this(SJmoReplicationPairVolInfo.toLdevIndex(pair.Pvol));
		this.mu = pair.Mu;
		this.sVolIndex = SJmoReplicationPairVolInfo.toLdevIndex(pair.Svol);
		this.poolId = pair.PoolId;
		this.snapshotGroupName = pair.SnapshotSetName;
	}

	/**
	 * 要求の LDEV インデックスにする
	 * @param ldev LDEV インデックス（null 可）
	 * @return 要求の LDEV インデックス（null の場合 null）
	 */
	public static RJiLDEVIndex toRJiLDEVIndex(SJmoLdevIndex ldev) {
		if (ldev == null) {
			return null;
		}
		RJiLDEVIndex index = new RJiLDEVIndex();
		index.setLDEVIndex(ldev.getSLdkc(), ldev.getSCu(), ldev.getSLdev());
		return index;
	}

	public short getMu() {
		return mu;
	}

	public void setMu(short mu) {
		this.mu = mu;
	}

	public SJmoLdevIndex getSVolIndex() {
		return sVolIndex;
	}

	public void setSVolIndex(SJmoLdevIndex sVolIndex) {
		this.sVolIndex = sVolIndex;
	}

	public short getPoolId() {
		return poolId;
	}

	public void setPoolId(short poolId) {
		this.poolId = poolId;
	}

	public String getSnapshotGroupName() {
		return snapshotGroupName;
	}

	public void setSnapshotGroupName(String snapshotGroupName) {
		this.snapshotGroupName = snapshotGroupName;
	}

	public boolean isNewSnapshotGroup() {
		return newSnapshotGroup;
	}

	public void setNewSnapshotGroup(boolean newSnapshotGroup) {
		this.newSnapshotGroup = newSnapshotGroup;
	}

	public SJmoPortLunDetail getLuPath() {
		return luPath;
	}

	public void setLuPath(SJmoPortLunDetail luPath) {
		this.luPath = luPath;
	}

	/**
	 * P-VOL の順の比較（ペア情報と LDEV インデックスを比べられる）
	 * @return 比較
	 */
	public static Comparator<Object> CreatePVolComparator() {
		return new Comparator<Object>() {
			public int compare(Object o1, Object o2) {
				return ((SJmoLdevIndex) o1).compareTo(o2);
			}
		};
	}

	/**
	 * P-VOL、MU の順の比較（ペア情報と P-VOL・MU の組を比べられる）
	 * @return 比較
	 */
	public static Comparator<Object> CreatePVoMuComparator() {
		return new Comparator<Object>() {
			public int compare(Object o1, Object o2) {
				int ret = ((SJmoLdevIndex) o1).compareTo(o2);
				return ret != 0 ? ret : Integer.compare(muOf(o1), muOf(o2));
			}
		};
	}

	/**
	 * ペア情報、P-VOL・MU の組の MU を取得する
	 */
	private static int muOf(Object obj) {
		return obj instanceof SJctrCreateTIPairInfo ? ((SJctrCreateTIPairInfo) obj).mu : ((SJmoTiPvolMu) obj).getMu();
	}
}
