/*
 * Wraps one LUN path so that table rows sort by port, then by host group or target number, then by
 * LUN, adding only this ordering to the wrapped detail.
 */
package lanvivan.sn2.controller.wizard.lunm.com;

import java.io.Serializable;

import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;

/**
 * LUN パスの表の行（ポート、ホストグループ番号（iSCSI ポートはターゲット番号）、LUN、LDEV）<br>
 * ポート、ホストグループ、LUN の順に並ぶ。
 */
public class SJctrPortLunTableKey implements Comparable<SJctrPortLunTableKey>, Serializable {

	private static final long serialVersionUID = 1L;

	/** LUN パス */
	private final SJmoPortLunDetail portLunDetail;

	/**
	 * コンストラクタ
	 * @param portLunDetail LUN パス
	 */
	public SJctrPortLunTableKey(SJmoPortLunDetail portLunDetail) {
		this.portLunDetail = portLunDetail;
	}

	public SJmoPortLunDetail getPortLunDetail() {
		return portLunDetail;
	}

	/**
	 * ポート、ホストグループ番号、LUN の順に比較する
	 */
	@Override
	public int compareTo(SJctrPortLunTableKey o) {
		// The detail's own compareTo gives the first key, and host group and LUN break ties. For
		// example, (port 1, group 2, LUN 0) and (port 1, group 2, LUN 3) tie twice and then sort
		// by LUN, so 0 comes first.
		int ret = portLunDetail.compareTo(o.portLunDetail);
		if (ret == 0) {
			ret = Integer.compare(portLunDetail.getSHostGroup(), o.portLunDetail.getSHostGroup());
		}
		return ret != 0 ? ret : Integer.compare(portLunDetail.getSLUN(), o.portLunDetail.getSLUN());
	}
}
