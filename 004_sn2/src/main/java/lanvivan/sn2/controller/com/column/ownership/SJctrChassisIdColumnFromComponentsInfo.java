/*
 * Shows the chassis ID of an ownership components row. The row's DKC detail number is passed to
 * the ownership utility, which formats it with the table's common utility.
 */
package lanvivan.sn2.controller.com.column.ownership;

import java.util.List;

import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.topwindow.ownership.components.SJctrOwnerShipComponentsInfo;
import lanvivan.sn2.controller.wizard.ownership.com.SJctrOwnerShipUtility;

/**
 * 筐体 ID のカラム（行は SJctrOwnerShipComponentsInfo）
 */
public class SJctrChassisIdColumnFromComponentsInfo extends SJctrColumn {

	/**
	 * コンストラクタ
	 * @param key キー
	 */
	public SJctrChassisIdColumnFromComponentsInfo(String key) {
		super(key);
	}

	@Override
	public String toDispString(List<?> dataList) {
		// Only the first element is read, and it is cast without a check, so an empty list or
		// another row type throws.
		SJctrOwnerShipComponentsInfo info = (SJctrOwnerShipComponentsInfo) dataList.get(0);
		return SJctrOwnerShipUtility.toChassisIdDisplay(getTable().getComUtility(), info.getDkcDetail().getIDKCNo());
	}
}
