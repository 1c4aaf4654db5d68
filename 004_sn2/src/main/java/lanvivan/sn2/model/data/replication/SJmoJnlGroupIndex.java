/*
 * Identifies a journal group by an immutable ID and orders indexes by that ID. Integer.compare
 * avoids the overflow a subtraction could hit, and SJmoMirrorIndex extends this ordering.
 */
package lanvivan.sn2.model.data.replication;

import lanvivan.sn2.model.data.SJmoModelData_Base;

/**
 * ジャーナルグループインデックス（ジャーナルID順）
 */
public class SJmoJnlGroupIndex extends SJmoModelData_Base implements Comparable<SJmoJnlGroupIndex> {

	private static final long serialVersionUID = 1L;

	/** ジャーナルID */
	private final int iJnlGroupId;

	/**
	 * コンストラクタ
	 * @param iJnlGroupId ジャーナルID
	 */
	public SJmoJnlGroupIndex(int iJnlGroupId) {
		this.iJnlGroupId = iJnlGroupId;
	}

	public int getIJnlGroupId() {
		return iJnlGroupId;
	}

	@Override
	public int compareTo(SJmoJnlGroupIndex other) {
		return Integer.compare(iJnlGroupId, other.iJnlGroupId);
	}
}
