/*
 * Port-condition column that shows the port detail's current speed string and uses "-" when there
 * is none.
 */
package lanvivan.sn2.controller.com.column.portcondition;

import lanvivan.sn2.controller.topwindow.portcondition.SJctrDKCKgetPortLEDStatusInfo;
import lanvivan.sn2.model.data.device.SJmoPortDetail;

/**
 * ポート状態の表のチャネルスピード（iSCSI ポートの現在の速度）のカラム
 */
public class SJctrPortConditionChannelSpeedColumnFromPortDetail extends SJctrPortConditionBaseColumn {

	/**
	 * コンストラクタ
	 * @param key キー
	 */
	public SJctrPortConditionChannelSpeedColumnFromPortDetail(String key) {
		super(key);
	}

	@Override
	protected String toDispString(SJmoPortDetail port, SJctrDKCKgetPortLEDStatusInfo info) {
		// Null and "" both give "-", and any other string is shown unchanged. The status info is
		// not read.
		return port.getStrCurrentSpeed() == null || port.getStrCurrentSpeed().isEmpty() ? "-" : port.getStrCurrentSpeed();
	}
}
