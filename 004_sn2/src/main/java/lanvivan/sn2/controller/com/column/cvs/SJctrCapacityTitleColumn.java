/*
 * Groups the pool capacity columns under one heading. It adds nothing to the group column it
 * extends.
 */
package lanvivan.sn2.controller.com.column.cvs;

import lanvivan.sn2.controller.com.column.SJctrParentColumn;

/**
 * プールの容量のグループカラム
 */
public class SJctrCapacityTitleColumn extends SJctrParentColumn {

	/**
	 * コンストラクタ
	 * @param key キー
	 */
	public SJctrCapacityTitleColumn(String key) {
		super(key);
	}
}
