/*
 * Adds the LDEV index as the last tiebreak after port and host group, so only paths equal on all
 * three compare as 0.
 */
package lanvivan.sn2.controller.com.comparator;

import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;

/**
 * LU パスをポート、ホストグループ（iSCSI ポートはターゲット）の番号、LDEV の順に比較する
 */
public class SJctrPortLunDetail_PortHgLdevComparator extends SJctrPortLunDetail_PortHgComparator {

	@Override
	public int compare(SJmoPortLunDetail o1, SJmoPortLunDetail o2) {
		int ret = super.compare(o1, o2);
		return ret != 0 ? ret : o1.getLdevIndex().compareTo(o2.getLdevIndex());
	}
}
