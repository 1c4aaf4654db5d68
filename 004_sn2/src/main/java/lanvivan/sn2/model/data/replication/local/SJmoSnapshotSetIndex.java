/*
 * Holds an immutable snapshot ID that subclasses, such as the snapshot group info, reuse as their
 * index.
 */
package lanvivan.sn2.model.data.replication.local;

/**
 * スナップショットグループのインデックス（スナップショットID）
 */
public class SJmoSnapshotSetIndex {

	/** スナップショットID */
	private final int index;

	/**
	 * コンストラクタ
	 * @param index スナップショットID
	 */
	public SJmoSnapshotSetIndex(int index) {
		this.index = index;
	}

	public int getIndex() {
		return index;
	}
}
