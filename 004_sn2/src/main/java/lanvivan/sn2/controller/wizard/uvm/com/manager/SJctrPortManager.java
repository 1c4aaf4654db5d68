/*
 * Manager that requests all port details and filters them by port attribute.
 */
package lanvivan.sn2.controller.wizard.uvm.com.manager;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortDetail;

/**
 * ポートのマネージャ（ポート詳細を読む）
 */
public class SJctrPortManager extends SJctrUvmManager {

	@Override
	protected Class<? extends SJmoGetKind_IF> getKind() {
		return SJmoGetPortDetail.class;
	}

	/**
	 * ポート属性のポートを取得する
	 * @param attributes ポート属性
	 * @return ポート詳細（ポート番号の順）
	 */
	public List<SJmoPortDetail> getPortDetailListbyAttribute(Set<Short> attributes) {
		List<SJmoPortDetail> list = new ArrayList<SJmoPortDetail>();
		for (Object port : getModelData()) {
			// Each port's attribute is compared as a Short, the set's element type; an empty
			// attributes set or no fetched ports gives an empty list, kept in fetched order.
			if (attributes.contains(Short.valueOf(((SJmoPortDetail) port).getSAttribute()))) {
				list.add((SJmoPortDetail) port);
			}
		}
		return list;
	}
}
