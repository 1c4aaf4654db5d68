/*
 * Adds a mirror ID to a journal index and orders by journal ID first.
 */
package lanvivan.sn2.model.data.replication;

/**
 * ミラーインデックス（ジャーナルID、ミラーID順）
 */
public class SJmoMirrorIndex extends SJmoJnlGroupIndex {

	private static final long serialVersionUID = 1L;

	/** ミラーID */
	private final int mirrorId;

	/**
	 * コンストラクタ
	 * @param iJnlGroupId	ジャーナルID
	 * @param mirrorId		ミラーID
	 */
	public SJmoMirrorIndex(int iJnlGroupId, int mirrorId) {
		super(iJnlGroupId);
		this.mirrorId = mirrorId;
	}

	public int getMirrorId() {
		return mirrorId;
	}

	@Override
	public int compareTo(SJmoJnlGroupIndex other) {
		int ret = super.compareTo(other);
		// Mirror IDs only break ties with another mirror index. For example, (4, 1) against (4, 2)
		// is negative, but (4, 1) against a plain journal index 4 gives 0.
		if (ret == 0 && other instanceof SJmoMirrorIndex) {
			ret = Integer.compare(mirrorId, ((SJmoMirrorIndex) other).mirrorId);
		}
		return ret;
	}
}
