/*
 * Shows the nickname of a host row.
 */
package lanvivan.sn2.controller.com.column;

import java.util.List;

import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortHostGroupWwnTableKey;

/**
 * ホストの行（SJctrPortHostGroupWwnTableKey）のホスト名のカラム
 */
public class SJctrHostNameColumnFromPortHostGroupWwnTableKey extends SJctrColumn {

	/**
	 * コンストラクタ
	 * @param key キー
	 */
	public SJctrHostNameColumnFromPortHostGroupWwnTableKey(String key) {
		super(key);
	}

	@Override
	public String toDispString(List<?> dataList) {
		// The default getNeedModelData puts the row itself at element 0, so the row must be
		// SJctrPortHostGroupWwnTableKey; a null or empty nickname shows "-".
		String str = ((SJctrPortHostGroupWwnTableKey) dataList.get(0)).getStrNickName();
		return str == null || str.isEmpty() ? "-" : str;
	}
}
