/*
 * Shows the remote port of an RCU path row, naming the port through the controller of each RCU
 * connection in modelData whose path list contains this path.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationRCUInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationRCUPathInfo;

/**
 * リモート接続のパス（SJmoRemoteReplicationRCUPathInfo）のリモートポートのカラム（ポート名は表の基準データの
 * 接続のうち、そのパスを持つ接続のモデルのもの）
 */
public class SJctrRemotePortIdColumnFromReplicaRcuPathInfo extends SJctrColumn {

	public SJctrRemotePortIdColumnFromReplicaRcuPathInfo(String key) {
		super(key);
	}

	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
		List<Object> list = new ArrayList<Object>();
		SJmoRemoteReplicationRCUPathInfo path = (SJmoRemoteReplicationRCUPathInfo) index;
		List<?> rcuList = modelData.get(SJmoRemoteReplicationRCUInfo.class);
		// A missing RCU list counts as empty.
		for (Object rcu : rcuList == null ? new ArrayList<Object>() : rcuList) {
			// Each matching connection adds one entry, so a path held by two connections yields
			// two port names.
			if (((SJmoRemoteReplicationRCUInfo) rcu).getPathInfoList().contains(path)) {
				Map<Short, String> names = SJctrRemoteReplicationUtility.getPortNameMap(((SJmoRemoteReplicationRCUInfo) rcu).getIControllerID());
				String name = names.get((short) path.getIRCUPortNo());
				// When the controller's map has no name for the port number, the number itself is
				// used, so port 4 becomes "4" before it is formatted as a remote port name.
				list.add(getTable().getComUtility().getRemoteReplicationUtility()
						.getRemotePortName(name != null ? name : Integer.toString(path.getIRCUPortNo())));
			}
		}
		return list;
	}
}
