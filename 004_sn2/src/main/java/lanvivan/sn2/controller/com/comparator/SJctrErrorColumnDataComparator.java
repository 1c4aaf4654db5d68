/*
 * Compares error-table rows and bare keys alike: each SJctrErrorColumnData is unwrapped to its
 * key, and the key's natural order decides.
 */
package lanvivan.sn2.controller.com.comparator;

import java.util.Comparator;

import lanvivan.sn2.controller.com.SJctrErrorColumnData;

/**
 * エラー表の行（SJctrErrorColumnData はその対象キー）を対象キーの順序で比較する
 */
public class SJctrErrorColumnDataComparator implements Comparator<Object> {

	@SuppressWarnings("unchecked")
	public int compare(Object o1, Object o2) {
		// The first key must be Comparable to the second, or compareTo throws.
		return ((Comparable<Object>) key(o1)).compareTo(key(o2));
	}

	/**
	 * 比較するキーを取得する
	 */
	private static Object key(Object obj) {
		return obj instanceof SJctrErrorColumnData ? ((SJctrErrorColumnData) obj).getKeyObj() : obj;
	}
}
