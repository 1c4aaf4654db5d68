/*
 * Display order for remote pairs: P-VOL index first, then MU number. The class is Serializable, so
 * it can be serialized along with sorted collections that hold it.
 */
package lanvivan.sn2.controller.com.comparator;

import java.io.Serializable;
import java.util.Comparator;

import lanvivan.sn2.model.data.replication.SJmoReplicationPairVolInfo;

/**
 * リモートペア（SJmoReplicationPairVolInfo）の表示の順（正ボリューム、MU 番号の順）
 */
public class SJctrTrueCopyPairInfoPriorityComparator implements Comparator<Object>, Serializable {

	private static final long serialVersionUID = 1L;

	@Override
	public int compare(Object o1, Object o2) {
		// Both arguments must be SJmoReplicationPairVolInfo; other types throw ClassCastException.
		SJmoReplicationPairVolInfo p1 = (SJmoReplicationPairVolInfo) o1;
		SJmoReplicationPairVolInfo p2 = (SJmoReplicationPairVolInfo) o2;
		int ret = p1.getPVolIndex().compareTo(p2.getPVolIndex());
		return ret != 0 ? ret : Integer.compare(p1.getSMuNum(), p2.getSMuNum());
	}
}
