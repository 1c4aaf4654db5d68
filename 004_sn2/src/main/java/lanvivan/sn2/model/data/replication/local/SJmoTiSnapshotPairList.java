/*
 * Holds the snapshot groups, in snapshot ID order, as one array that is passed in at construction
 * and returned as the same reference.
 */
package lanvivan.sn2.model.data.replication.local;

/**
 * TIスナップショットペア一覧
 */
public class SJmoTiSnapshotPairList {

	/** スナップショットグループ（スナップショットID順） */
	private final SJmoTiSnapshotPair[] snapshotPair;

	/**
	 * コンストラクタ
	 * @param snapshotPair スナップショットグループ
	 */
	public SJmoTiSnapshotPairList(SJmoTiSnapshotPair[] snapshotPair) {
		this.snapshotPair = snapshotPair;
	}

	public SJmoTiSnapshotPair[] getSnapshotPair() {
		return snapshotPair;
	}
}
