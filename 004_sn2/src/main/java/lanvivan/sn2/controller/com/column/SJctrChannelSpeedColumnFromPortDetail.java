/*
 * Shows a port's current speed text.
 */
package lanvivan.sn2.controller.com.column;

import lanvivan.sn2.model.data.device.SJmoPortDetail;

/**
 * ポートの速度のカラム（速度の無いポートは「-」）
 */
public class SJctrChannelSpeedColumnFromPortDetail extends SJctrPortDetailValueColumn {

	/**
	 * コンストラクタ
	 * @param key キー
	 */
	public SJctrChannelSpeedColumnFromPortDetail(String key) {
		super(key);
	}

	@Override
	protected String toDispString(SJmoPortDetail port) {
		// Both null and empty speeds display as "-".
		return port.getStrCurrentSpeed() == null || port.getStrCurrentSpeed().isEmpty() ? "-" : port.getStrCurrentSpeed();
	}
}
