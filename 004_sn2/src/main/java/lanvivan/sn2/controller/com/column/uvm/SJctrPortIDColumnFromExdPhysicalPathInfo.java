package lanvivan.sn2.controller.com.column.uvm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortIndex;
import lanvivan.sn2.model.data.exdevice.SJmoExdPhysicalPathInfo;

/**
 * 外部物理パスのイニシエータポートのポート名のカラム（行は SJmoExdPhysicalPathInfo）
 */
public class SJctrPortIDColumnFromExdPhysicalPathInfo extends SJctrColumn {

	/**
	 * コンストラクタ
	 * @param key キー
	 */
	public SJctrPortIDColumnFromExdPhysicalPathInfo(String key) {
		super(key);
	}

	/**
	 * 行の外部物理パスを取得する
	 * @param index 行のデータ
	 * @return 外部物理パス
	 */
	protected SJmoExdPhysicalPathInfo getPhysicalPath(Object index) {
		return (SJmoExdPhysicalPathInfo) index;
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		list.add(SJmoGetPortDetail.class);
		return list;
	}

	/**
	 * ポート名（ポート詳細に無いポートは無し）
	 */
	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
		@SuppressWarnings("unchecked")
		List<SJmoPortDetail> ports = (List<SJmoPortDetail>) modelData.get(SJmoGetPortDetail.class);
		SJmoPortIndex port = new SJmoPortIndex(getPhysicalPath(index).getRmiExdPhysicalPathInfo().referInitiatorPortId());
		int pos = ports == null ? -1 : Collections.binarySearch(ports, port);
		return pos < 0 ? Collections.emptyList() : Collections.singletonList(ports.get(pos).getStrPortDisplayName());
	}
}
