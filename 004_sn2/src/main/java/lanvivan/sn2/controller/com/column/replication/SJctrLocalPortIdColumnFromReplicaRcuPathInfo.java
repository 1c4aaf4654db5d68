package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.com.column.SJctrLdevDetailColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortDetail;

/**
 * リモート接続のパス（SJmoRemoteReplicationRCUPathInfo）のローカルポートのカラム
 */
public class SJctrLocalPortIdColumnFromReplicaRcuPathInfo extends SJctrColumn {

	public SJctrLocalPortIdColumnFromReplicaRcuPathInfo(String key) {
		super(key);
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		list.add(SJmoGetPortDetail.class);
		return list;
	}

	/**
	 * パスのポートの詳細（無い場合 null）
	 */
	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
		List<Object> list = new ArrayList<Object>();
		list.add(SJctrLdevDetailColumn.find(modelData.get(SJmoGetPortDetail.class), index));
		return list;
	}

	@Override
	public String toDispString(List<?> dataList) {
		SJmoPortDetail port = (SJmoPortDetail) dataList.get(0);
		return port == null ? "?" : getTable().getComUtility().getPortUtility().toPortNameDisplay(port);
	}
}
