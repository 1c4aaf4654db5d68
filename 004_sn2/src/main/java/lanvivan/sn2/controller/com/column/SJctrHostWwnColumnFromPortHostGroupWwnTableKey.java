/*
 * Shows the WWN or iSCSI name of a host row.
 */
package lanvivan.sn2.controller.com.column;

import java.util.List;

import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortHostGroupWwnTableKey;

/**
 * ホストの行（SJctrPortHostGroupWwnTableKey）のHBA の WWN（iSCSI ポートは iSCSI 名）のカラム
 */
public class SJctrHostWwnColumnFromPortHostGroupWwnTableKey extends SJctrColumn {

	/**
	 * コンストラクタ
	 * @param key キー
	 */
	public SJctrHostWwnColumnFromPortHostGroupWwnTableKey(String key) {
		super(key);
	}

	@Override
	public String toDispString(List<?> dataList) {
		// Element 0 is the row itself, taken from the default getNeedModelData, so it must be
		// SJctrPortHostGroupWwnTableKey; a null or empty value shows "-".
		String str = ((SJctrPortHostGroupWwnTableKey) dataList.get(0)).getStrWwn();
		return str == null || str.isEmpty() ? "-" : str;
	}
}
