/*
 * Orders LDEV rows by numeric LDEV ID after turning each row into an LDEV index through
 * SJctrLdevDetailColumn.getLdevIndex.
 */
package lanvivan.sn2.controller.com.comparator;

import java.util.Comparator;

import lanvivan.sn2.controller.com.column.SJctrLdevDetailColumn;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * LDEV（LDEV インデックス、または LDEV 詳細を持つウィザードの LDEV）を LDEV ID の順で比較する
 */
public class SJctrLdevIndexComparator implements Comparator<Object> {

	public int compare(Object o1, Object o2) {
		SJmoLdevIndex ldev1 = SJctrLdevDetailColumn.getLdevIndex(o1);
		SJmoLdevIndex ldev2 = SJctrLdevDetailColumn.getLdevIndex(o2);
		// Integer.compare avoids the overflow that subtracting two IDs could cause.
		return Integer.compare(ldev1.getIndex(), ldev2.getIndex());
	}
}
