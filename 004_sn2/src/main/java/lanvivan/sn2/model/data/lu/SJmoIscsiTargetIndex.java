/*
 * Extends a port index with an iSCSI target number, so targets order by port and then by target.
 */
package lanvivan.sn2.model.data.lu;

import lanvivan.sn2.model.data.device.SJmoPortIndex;

/**
 * iSCSI ターゲットインデックス（ポート番号、ターゲット番号）<br>
 * 比較はポート番号、相手も iSCSI ターゲットインデックスならターゲット番号の順による。
 */
public class SJmoIscsiTargetIndex extends SJmoPortIndex {

	static final long serialVersionUID = 1L;

	private short sIscsiTarget = -1;

	public SJmoIscsiTargetIndex() {
	}

	/**
	 * コンストラクタ
	 * @param port		ポート番号
	 * @param target	ターゲット番号
	 */
	public SJmoIscsiTargetIndex(int port, int target) {
		super(port);
		// The target is narrowed to short, so values outside the short range wrap.
		sIscsiTarget = (short) target;
	}

	public short getSIscsiTarget() {
		return sIscsiTarget;
	}
	public void setSIscsiTarget(short iscsiTarget) {
		sIscsiTarget = iscsiTarget;
	}

	/**
	 * ポート番号、ターゲット番号の順に比較する
	 * @param obj ポートインデックス
	 */
	@Override
	public int compareTo(Object obj) {
		int ret = super.compareTo(obj);
		// Target numbers only break ties against another target index. For example, (1, 2) against
		// (1, 5) gives a negative result, while (1, 2) against a plain port index for port 1 gives
		// 0.
		if (ret == 0 && obj instanceof SJmoIscsiTargetIndex) {
			ret = Integer.compare(sIscsiTarget, ((SJmoIscsiTargetIndex) obj).sIscsiTarget);
		}
		return ret;
	}
}
