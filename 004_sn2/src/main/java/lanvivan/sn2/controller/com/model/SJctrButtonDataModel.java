/*
 * Button model whose press notifies item-select listeners, with its flags stored in the manage
 * data for the display side to read.
 */
package lanvivan.sn2.controller.com.model;

import lanvivan.sn2.controller.com.data.SJctrDataObject;

/**
 * ボタンのデータモデル<br>
 * 表示側は押された時に doSelect を呼ぶ。
 */
public class SJctrButtonDataModel extends SJctrDataObjectModel<SJctrDataObject> {

	/** 管理データのキー：押す前に変更の有無を確かめるか */
	public static final String KEY_CHANGE_CHECK = "CHANGE_CHECK";

	/** 管理データのキー：押す前に入力を戻すか確かめるか */
	public static final String KEY_ROLLBACK_CHECK = "ROLLBACK_CHECK";

	/** 管理データのキー：受信のみ（押しても入力を送らない） */
	public static final String KEY_RECEIVE_ONLY = "RECEIVE_ONLY";

	/**
	 * ボタンが押された（有効な場合、項目選択リスナへ通知する）
	 */
	public void doSelect() {
		// A press on a disabled button is dropped without any notification.
		if (isEnable()) {
			fireItemSelect(true, null);
		}
	}

	public void setChangeCheck(boolean check) {
		getManageData().setData(KEY_CHANGE_CHECK, Boolean.valueOf(check));
	}

	public void setRollBackCheck(boolean check) {
		getManageData().setData(KEY_ROLLBACK_CHECK, Boolean.valueOf(check));
	}

	public void setReceiveOnly() {
		// This class has no method that clears the receive-only flag once it is set.
		getManageData().setData(KEY_RECEIVE_ONLY, Boolean.TRUE);
	}
}
