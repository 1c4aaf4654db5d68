/*
 * Keys a TI primary volume together with an MU number. Ordering comes first from the inherited
 * LDEV index and then from the MU.
 */
package lanvivan.sn2.model.data.replication.local;

import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * TIプライマリボリュームとMU番号の組（LDEV、MU順）
 */
public class SJmoTiPvolMu extends SJmoLdevIndex {

	private static final long serialVersionUID = 1L;

	/** MU番号 */
	private final short mu;

	/**
	 * コンストラクタ
	 * @param pvol	P-VOL
	 * @param mu	MU番号
	 */
	public SJmoTiPvolMu(SJmoLdevIndex pvol, short mu) {
		setLdevIndex(pvol.getSLdkc(), pvol.getSCu(), pvol.getSLdev());
		this.mu = mu;
	}

	public short getMu() {
		return mu;
	}

	@Override
	public int compareTo(Object other) {
		int ret = super.compareTo(other);
		// MU breaks the tie only when the LDEV parts are equal and the other object is also a
		// volume-MU pair. For example, the same LDEV with MU 1 against MU 3 gives a negative
		// result.
		if (ret == 0 && other instanceof SJmoTiPvolMu) {
			ret = Short.compare(mu, ((SJmoTiPvolMu) other).mu);
		}
		return ret;
	}
}
