/*
 * Orders LU paths only by the natural order of their LDEV indexes, ignoring port and host group.
 */
package lanvivan.sn2.controller.com.comparator;

import java.util.Comparator;

import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;

/**
 * LU パスを LDEV の順に比較する
 */
public class SJctrPortLunDetail_LdevComparator implements Comparator<SJmoPortLunDetail> {

	public int compare(SJmoPortLunDetail o1, SJmoPortLunDetail o2) {
		return o1.getLdevIndex().compareTo(o2.getLdevIndex());
	}
}
