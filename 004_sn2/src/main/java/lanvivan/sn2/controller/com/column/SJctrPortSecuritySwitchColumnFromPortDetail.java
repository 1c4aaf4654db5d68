/*
 * Shows whether a port's security switch is enabled or disabled.
 */
package lanvivan.sn2.controller.com.column;

import lanvivan.sn2.model.data.device.SJmoPortDetail;

/**
 * ポートのセキュリティのカラム（有効、無効）
 */
public class SJctrPortSecuritySwitchColumnFromPortDetail extends SJctrPortDetailValueColumn {

	/**
	 * コンストラクタ
	 * @param key キー
	 */
	public SJctrPortSecuritySwitchColumnFromPortDetail(String key) {
		super(key);
	}

	@Override
	protected String toDispString(SJmoPortDetail port) {
		// The wording comes from the guidance entries keyed ENABLE and DISABLE, not from literal
		// text.
		return getTable().getComUtility().getGuidance(port.isBSecuritySwitch() ? "ENABLE" : "DISABLE");
	}
}
