/*
 * Orders LDEV details and parity-group indexes together by one packed parity-group number.
 */
package lanvivan.sn2.controller.com.comparator;

import java.util.Comparator;

import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoPgIndex;

/**
 * パリティグループ（FB4&lt;&lt;16 | PG）の順の比較（ドライブなどのパリティグループのデータと LDEV 詳細を比べられる）
 */
public class SJctrArrayGroupIndexComparator implements Comparator<Object> {

	@Override
	public int compare(Object o1, Object o2) {
		return Integer.compare(index(o1), index(o2));
	}

	private static int index(Object obj) {
		if (obj instanceof SJmoLdevDetail) {
			// FB4 goes to the upper 16 bits and PG to the lower 16 bits; for example, FB4 1 and PG
			// 3 give 65539.
			return ((SJmoLdevDetail) obj).getIFB4() << 16 | ((SJmoLdevDetail) obj).getIPG();
		}
		// Any object that is not an LDEV detail must be an SJmoPgIndex, or the cast fails.
		return ((SJmoPgIndex) obj).getIndex();
	}
}
