/*
 * Orders pool details by pool name and places pools without a name first.
 */
package lanvivan.sn2.controller.com.comparator;

import java.util.Comparator;

import lanvivan.sn2.model.data.group.SJmoPoolDetail;

/**
 * プールの詳細をプール名の順に比べる（名前の無いものは先）
 */
public class SJctrPoolNameComparator implements Comparator<Object> {

	@Override
	public int compare(Object o1, Object o2) {
		String n1 = ((SJmoPoolDetail) o1).getStrPoolName();
		String n2 = ((SJmoPoolDetail) o2).getStrPoolName();
		// Two null names give 0, a null first name gives -1 and a null second name gives 1;
		// otherwise String.compareTo decides.
		return n1 == null || n2 == null ? (n1 == null ? (n2 == null ? 0 : -1) : 1) : n1.compareTo(n2);
	}
}
