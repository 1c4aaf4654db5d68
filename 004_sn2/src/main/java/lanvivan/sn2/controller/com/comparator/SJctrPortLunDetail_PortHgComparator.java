/*
 * Orders LU paths by SJmoPortLunDetail's own natural order first and breaks ties by host group
 * number.
 */
package lanvivan.sn2.controller.com.comparator;

import java.util.Comparator;

import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;

/**
 * LU パスをポート、ホストグループ（iSCSI ポートはターゲット）の番号の順に比較する
 */
public class SJctrPortLunDetail_PortHgComparator implements Comparator<SJmoPortLunDetail> {

	public int compare(SJmoPortLunDetail o1, SJmoPortLunDetail o2) {
		int ret = o1.compareTo(o2);
		// Paths that tie on both give 0.
		return ret != 0 ? ret : Integer.compare(o1.getSHostGroup(), o2.getSHostGroup());
	}
}
