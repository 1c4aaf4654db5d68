/*
 * Shows the chassis type text of an ownership components row exactly as the row returns it, with
 * no lookup or formatting.
 */
package lanvivan.sn2.controller.com.column.ownership;

import java.util.List;

import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.topwindow.ownership.components.SJctrOwnerShipComponentsInfo;

/**
 * 筐体種別のカラム（行は SJctrOwnerShipComponentsInfo）
 */
public class SJctrChassisTypeColumnFromComponentsInfo extends SJctrColumn {

	/**
	 * コンストラクタ
	 * @param key キー
	 */
	public SJctrChassisTypeColumnFromComponentsInfo(String key) {
		super(key);
	}

	@Override
	public String toDispString(List<?> dataList) {
		// The cast is unchecked, so a row of any other type throws ClassCastException.
		return ((SJctrOwnerShipComponentsInfo) dataList.get(0)).getChassisType();
	}
}
