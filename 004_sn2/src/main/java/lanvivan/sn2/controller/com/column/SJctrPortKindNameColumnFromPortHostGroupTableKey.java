package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortHostGroupWwnTableKey;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortDetail;

/**
 * ホストの行（SJctrPortHostGroupWwnTableKey）のポートの種別（Fibre、iSCSI）のカラム
 */
public class SJctrPortKindNameColumnFromPortHostGroupTableKey extends SJctrColumn {

	/**
	 * コンストラクタ
	 * @param key キー
	 */
	public SJctrPortKindNameColumnFromPortHostGroupTableKey(String key) {
		super(key);
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		list.add(SJmoGetPortDetail.class);
		return list;
	}

	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
		List<Object> list = new ArrayList<Object>();
		list.add(SJctrLdevDetailColumn.find(modelData.get(SJmoGetPortDetail.class), ((SJctrPortHostGroupWwnTableKey) index).getPort()));
		return list;
	}

	@Override
	public String toDispString(List<?> dataList) {
		SJmoPortDetail port = (SJmoPortDetail) dataList.get(0);
		return port == null ? "?" : SJctrPortUtility.isIscsiPort(port) ? "iSCSI" : "Fibre";
	}
}
