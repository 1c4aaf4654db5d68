/*
 * Shows the cache mode of a journal being created, using the same utility method as the
 * existing-journal column.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.List;

import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrp;

/**
 * 作るジャーナル（SJmoUniversalReplicatorJnlGrp）のキャッシュモードのカラム
 */
public class SJctrCacheModeColumnFromUrJnlGrpCreate extends SJctrColumn {

	public SJctrCacheModeColumnFromUrJnlGrpCreate(String key) {
		super(key);
	}

	@Override
	public String toDispString(List<?> dataList) {
		// No type check comes before the cast, unlike the SJctrJnlGrpColumn columns, so an empty
		// list or another row type throws instead of showing "?".
		return getTable().getComUtility().getRemoteReplicationUtility().getCacheModeString((SJmoUniversalReplicatorJnlGrp) dataList.get(0));
	}
}
