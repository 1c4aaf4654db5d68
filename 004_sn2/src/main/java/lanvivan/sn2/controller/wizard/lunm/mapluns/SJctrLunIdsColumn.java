package lanvivan.sn2.controller.wizard.lunm.mapluns;

import lanvivan.sn2.controller.com.column.SJctrParentColumn;

/**
 * LUN ID のグループカラム（子はホストグループごとの SJctrLunIdCheckColumn）
 */
public class SJctrLunIdsColumn extends SJctrParentColumn {

	/**
	 * コンストラクタ
	 * @param key キー
	 */
	public SJctrLunIdsColumn(String key) {
		super(key);
	}
}
