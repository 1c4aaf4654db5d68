/*
 * Orders host groups by nickname and iSCSI targets by alias, case-sensitively, using
 * String.compareTo.
 */
package lanvivan.sn2.controller.com.comparator;

import java.util.Comparator;

import lanvivan.sn2.model.data.lu.SJmoHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;

/**
 * ホストグループ（ニックネーム）、iSCSI ターゲット（エイリアス）を名前の順に比較する（名前の無いものは ""）
 */
public class SJctrHostGroupNameComparator implements Comparator<Object> {

	public int compare(Object o1, Object o2) {
		return name(o1).compareTo(name(o2));
	}

	/**
	 * 名前を取得する
	 */
	private static String name(Object obj) {
		String name = obj instanceof SJmoIscsiTargetInfo ? ((SJmoIscsiTargetInfo) obj).getStrIscsiTargetAlias()
				: ((SJmoHostGroupInfo) obj).getStrHostgroupNickName();
		// A null name becomes the empty string, so unnamed entries sort before named ones. Any
		// object that is not an iSCSI target is cast to a host group.
		return name == null ? "" : name;
	}
}
