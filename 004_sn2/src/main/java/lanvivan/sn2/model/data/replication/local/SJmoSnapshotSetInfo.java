/*
 * Builds a snapshot group's ID and name from one snapshot pair entry. The ID is stored through the
 * parent index, so getISnapshotSetId and getIndex return the same value.
 */
package lanvivan.sn2.model.data.replication.local;

/**
 * スナップショットグループ情報
 */
public class SJmoSnapshotSetInfo extends SJmoSnapshotSetIndex {

	/** スナップショットグループ名 */
	private final String strSnapshotSetName;

	/**
	 * コンストラクタ
	 * @param snapshotPair スナップショットグループ
	 */
	public SJmoSnapshotSetInfo(SJmoTiSnapshotPair snapshotPair) {
		super(snapshotPair.getSnapshotID());
		this.strSnapshotSetName = snapshotPair.getStrSnapshotName();
	}

	public int getISnapshotSetId() {
		return getIndex();
	}

	public String getStrSnapshotSetName() {
		return strSnapshotSetName;
	}
}
