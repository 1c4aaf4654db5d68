/*
 * Uses the inherited P-VOL then MU order unchanged and declares only its own serialVersionUID.
 */
package lanvivan.sn2.controller.com.comparator;

/**
 * UR ペアの表示の順（正ボリューム、MU（ミラー ID）の順）
 */
public class SJctrUniversalReplicatorPairInfoPriorityComparator extends SJctrTrueCopyPairInfoPriorityComparator {

	private static final long serialVersionUID = 1L;
}
