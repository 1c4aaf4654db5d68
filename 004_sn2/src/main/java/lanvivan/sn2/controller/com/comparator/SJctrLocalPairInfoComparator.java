/*
 * Orders local replication pairs by P-VOL index, then by MU number when the P-VOLs are equal.
 */
package lanvivan.sn2.controller.com.comparator;

import java.util.Comparator;

import lanvivan.sn2.model.data.replication.SJmoReplicationPairVolInfo;

/**
 * ローカルペアを P-VOL、MU の順に比較する
 */
public class SJctrLocalPairInfoComparator implements Comparator<SJmoReplicationPairVolInfo> {

	public int compare(SJmoReplicationPairVolInfo o1, SJmoReplicationPairVolInfo o2) {
		int ret = o1.getPVolIndex().compareTo(o2.getPVolIndex());
		// Example: for the same P-VOL, MU 0 sorts before MU 2.
		return ret != 0 ? ret : Integer.compare(o1.getSMuNum(), o2.getSMuNum());
	}
}
