/*
 * Port-condition column that turns the port detail's attribute into localized guidance text and
 * ignores the status info.
 */
package lanvivan.sn2.controller.com.column.portcondition;

import lanvivan.sn2.controller.topwindow.portcondition.SJctrDKCKgetPortLEDStatusInfo;
import lanvivan.sn2.model.data.device.SJmoPortDetail;

/**
 * ポート状態の表のポート属性のカラム
 */
public class SJctrPortConditionAttributeColumnFromPortDetail extends SJctrPortConditionBaseColumn {

	/**
	 * コンストラクタ
	 * @param key キー
	 */
	public SJctrPortConditionAttributeColumnFromPortDetail(String key) {
		super(key);
	}

	@Override
	protected String toDispString(SJmoPortDetail port, SJctrDKCKgetPortLEDStatusInfo info) {
		// The key is the prefix plus the attribute, so "X" looks up "PORT_ATTRIBUTE_X", and a null
		// attribute becomes "PORT_ATTRIBUTE_null".
		return getTable().getComUtility().getGuidance("PORT_ATTRIBUTE_" + port.getSAttribute());
	}
}
