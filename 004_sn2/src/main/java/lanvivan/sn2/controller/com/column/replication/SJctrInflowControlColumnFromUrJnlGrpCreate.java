/*
 * Shows the inflow control setting of a journal being created, using the same utility method as
 * the existing-journal column.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.List;

import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrp;

/**
 * 作るジャーナル（SJmoUniversalReplicatorJnlGrp）の流入制御のカラム
 */
public class SJctrInflowControlColumnFromUrJnlGrpCreate extends SJctrColumn {

	public SJctrInflowControlColumnFromUrJnlGrpCreate(String key) {
		super(key);
	}

	@Override
	public String toDispString(List<?> dataList) {
		// The first element is cast without a check, so an empty list or another row type throws
		// instead of showing "?".
		return getTable().getComUtility().getRemoteReplicationUtility().getInflowControlString((SJmoUniversalReplicatorJnlGrp) dataList.get(0));
	}
}
