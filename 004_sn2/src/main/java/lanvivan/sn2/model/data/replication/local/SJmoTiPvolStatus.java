/*
 * Wraps the array of TI primary volumes, kept in LDEV order, and hands back the same array
 * reference it was given.
 */
package lanvivan.sn2.model.data.replication.local;

/**
 * TIプライマリボリューム状態
 */
public class SJmoTiPvolStatus {

	/** P-VOL（LDEV順） */
	private final SJmoTiPvolInfo[] tiPvolInfo;

	/**
	 * コンストラクタ
	 * @param tiPvolInfo P-VOL（LDEV順）
	 */
	public SJmoTiPvolStatus(SJmoTiPvolInfo[] tiPvolInfo) {
		this.tiPvolInfo = tiPvolInfo;
	}

	public SJmoTiPvolInfo[] getTiPvolInfo() {
		return tiPvolInfo;
	}
}
