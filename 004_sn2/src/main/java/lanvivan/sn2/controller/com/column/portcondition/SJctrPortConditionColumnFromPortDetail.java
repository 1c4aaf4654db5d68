/*
 * Port-condition column that maps the status info to an icon ID and shows that icon's guidance
 * name.
 */
package lanvivan.sn2.controller.com.column.portcondition;

import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.topwindow.portcondition.SJctrDKCKgetPortLEDStatusInfo;
import lanvivan.sn2.model.data.device.SJmoPortDetail;

/**
 * ポート状態の表のポート状態（アイコン ID の表示名）のカラム
 */
public class SJctrPortConditionColumnFromPortDetail extends SJctrPortConditionBaseColumn {

	/**
	 * コンストラクタ
	 * @param key キー
	 */
	public SJctrPortConditionColumnFromPortDetail(String key) {
		super(key);
	}

	@Override
	protected String toDispString(SJmoPortDetail port, SJctrDKCKgetPortLEDStatusInfo info) {
		// The icon ID is appended to "ICON_ST_", so the guidance key is chosen entirely by
		// getPortConditionlIcon.
		return getTable().getComUtility().getGuidance("ICON_ST_" + SJctrPortUtility.getPortConditionlIcon(info));
	}
}
