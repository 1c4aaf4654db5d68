/*
 * Ties one snapshot group's ID and name to the primary volume and MU pairs it covers. All three
 * values are fixed at construction, and SJmoSnapshotSetInfo reads the ID and name back from it.
 */
package lanvivan.sn2.model.data.replication.local;

/**
 * スナップショットグループとそのP-VOLとMU番号の組
 */
public class SJmoTiSnapshotPair {

	/** スナップショットID */
	private final int snapshotID;

	/** スナップショットグループ名 */
	private final String strSnapshotName;

	/** P-VOLとMU番号の組 */
	private final SJmoTiPvolMu[] pvolMu;

	/**
	 * コンストラクタ
	 * @param snapshotID		スナップショットID
	 * @param strSnapshotName	スナップショットグループ名
	 * @param pvolMu			P-VOLとMU番号の組
	 */
	public SJmoTiSnapshotPair(int snapshotID, String strSnapshotName, SJmoTiPvolMu[] pvolMu) {
		this.snapshotID = snapshotID;
		this.strSnapshotName = strSnapshotName;
		this.pvolMu = pvolMu;
	}

	public int getSnapshotID() {
		return snapshotID;
	}

	public String getStrSnapshotName() {
		return strSnapshotName;
	}

	/**
	 * Returns the stored array itself, so element changes made by a caller are seen by every
	 * holder.
	 */
	public SJmoTiPvolMu[] getPvolMu() {
		return pvolMu;
	}
}
