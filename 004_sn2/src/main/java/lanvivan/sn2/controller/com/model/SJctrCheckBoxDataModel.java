/*
 * Check-box model that keeps its state as a Boolean in the manage data.
 */
package lanvivan.sn2.controller.com.model;

import lanvivan.sn2.controller.com.data.SJctrDataObject;

/**
 * チェックボックスのデータモデル
 */
public class SJctrCheckBoxDataModel extends SJctrDataObjectModel<SJctrDataObject> {

	/** 管理データのキー：選択されているか */
	public static final String KEY_SELECT = "SELECT";

	/**
	 * 選択を設定する（変わった場合、項目選択リスナへ通知する）
	 * @param select 選択する場合 true
	 */
	public void setSelect(boolean select) {
		// Setting the current value again marks nothing dirty and fires no event.
		if (select != isSelect()) {
			getManageData().setData(KEY_SELECT, Boolean.valueOf(select));
			setDirty();
			fireItemSelect(select, null);
		}
	}

	public boolean isSelect() {
		// A missing entry reads as false, so a new check box starts unselected.
		return Boolean.TRUE.equals(getManageData().getData(KEY_SELECT));
	}
}
