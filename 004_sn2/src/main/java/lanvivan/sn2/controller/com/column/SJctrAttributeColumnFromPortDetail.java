/*
 * Shows a port's attribute as the guidance text looked up from a key built from it.
 */
package lanvivan.sn2.controller.com.column;

import lanvivan.sn2.model.data.device.SJmoPortDetail;

/**
 * ポートの属性のカラム（ガイダンス PORT_ATTRIBUTE_属性）
 */
public class SJctrAttributeColumnFromPortDetail extends SJctrPortDetailValueColumn {

	/**
	 * コンストラクタ
	 * @param key キー
	 */
	public SJctrAttributeColumnFromPortDetail(String key) {
		super(key);
	}

	@Override
	protected String toDispString(SJmoPortDetail port) {
		// The key is the fixed prefix followed by the port's attribute string.
		return getTable().getComUtility().getGuidance("PORT_ATTRIBUTE_" + port.getSAttribute());
	}
}
