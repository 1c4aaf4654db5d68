/*
 * Orders external volumes by parity group, packed as FB4 in the upper 16 bits and PG in the lower
 * 16 bits.
 */
package lanvivan.sn2.controller.com.comparator.uvm;

import java.util.Comparator;

import lanvivan.sn2.model.data.exdevice.SJmoExdVolumeInfo;

/**
 * 外部ボリュームをパリティグループ（FB4、PG）の順に比較する
 */
public class SJctrPgIndexComparator implements Comparator<Object> {

	@Override
	public int compare(Object o1, Object o2) {
		return Integer.compare(pgIndex(o1), pgIndex(o2));
	}

	private static int pgIndex(Object obj) {
		SJmoExdVolumeInfo vol = (SJmoExdVolumeInfo) obj;
		// Example: FB4 2 with PG 0 packs to 131072, which sorts after FB4 1 with PG 9 at 65545.
		return vol.getRmiExdVolumeInfo().getIFB4() << 16 | vol.getRmiExdVolumeInfo().getIPG();
	}
}
