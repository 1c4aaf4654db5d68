/*
 * Groups the TI pairs of one primary volume under that volume's LDEV index, which is built from
 * the LDKC, CU and LDEV numbers read from the given volume.
 */
package lanvivan.sn2.model.data.replication.local;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * TIプライマリボリューム情報（LDEVインデックスとして比較する）
 */
public class SJmoTiPvolInfo extends SJmoLdevIndex {

	private static final long serialVersionUID = 1L;

	/** このP-VOLのペア（MU順） */
	private final List<SJmoLocalReplicationTiPairVolInfo> tiPairVolInfo = new ArrayList<SJmoLocalReplicationTiPairVolInfo>();

	/**
	 * コンストラクタ
	 * @param pvol P-VOL
	 */
	public SJmoTiPvolInfo(SJmoLdevIndex pvol) {
		setLdevIndex(pvol.getSLdkc(), pvol.getSCu(), pvol.getSLdev());
	}

	/**
	 * このP-VOLのペアを取得する
	 * @return ペア
	 */
	public List<SJmoLocalReplicationTiPairVolInfo> getTiPairVolInfo() {
		// Returns the backing list itself, so callers fill it in place and their additions stay
		// with this object.
		return tiPairVolInfo;
	}
}
