/*
 * Table model whose path rows are derived from the remote connections held as basic data, not
 * stored directly. Asking for the path class walks the connection list in order and joins each
 * connection's paths into one list. Any other class is answered by the parent.
 */
package lanvivan.sn2.controller.wizard.replication.com;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationRCUInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationRCUPathInfo;

/**
 * リモート接続のパスの表の基底クラス<br>
 * 行は基準データのリモート接続（SJmoRemoteReplicationRCUInfo）のパスを接続の順に並べたもの。
 */
public class SJctrSelectedRmPathTableDataModelBase extends SJctrTableDataModel {

	/**
	 * コンストラクタ（ページ表示しない）
	 */
	public SJctrSelectedRmPathTableDataModelBase() {
		super(false);
	}

	@Override
	public List<?> getBasicDataList(Class<?> basicClass) {
		if (basicClass != SJmoRemoteReplicationRCUPathInfo.class) {
			return super.getBasicDataList(basicClass);
		}
		List<SJmoRemoteReplicationRCUPathInfo> paths = new ArrayList<SJmoRemoteReplicationRCUPathInfo>();
		List<?> rcuList = super.getBasicDataList(SJmoRemoteReplicationRCUInfo.class);
		// With no connections the result is an empty list, not null, so the table shows no rows.
		// For example, connections with 2 and 1 paths give 3 rows in that order.
		if (rcuList != null) {
			for (Object rcu : rcuList) {
				paths.addAll(((SJmoRemoteReplicationRCUInfo) rcu).getPathInfoList());
			}
		}
		return paths;
	}
}
