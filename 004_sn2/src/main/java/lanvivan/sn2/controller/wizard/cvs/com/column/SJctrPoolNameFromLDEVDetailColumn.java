/*
 * Reuses the common pool-name column for LDEV details unchanged; only the key passed to the
 * constructor is set here.
 */
package lanvivan.sn2.controller.wizard.cvs.com.column;

import lanvivan.sn2.controller.com.column.SJctrPoolNameColumnFromLdevDetail;

/**
 * LDEV のプール名のカラム
 */
public class SJctrPoolNameFromLDEVDetailColumn extends SJctrPoolNameColumnFromLdevDetail {

	/**
	 * コンストラクタ
	 * @param key キー
	 */
	public SJctrPoolNameFromLDEVDetailColumn(String key) {
		super(key);
	}
}
