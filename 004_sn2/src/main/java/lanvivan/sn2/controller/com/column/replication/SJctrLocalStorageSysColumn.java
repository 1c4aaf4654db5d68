/*
 * Grouping column for local storage system columns. It adds nothing beyond SJctrParentColumn and
 * only passes its key through.
 */
package lanvivan.sn2.controller.com.column.replication;

import lanvivan.sn2.controller.com.column.SJctrParentColumn;

/**
 * ローカルストレージシステムのグループカラム
 */
public class SJctrLocalStorageSysColumn extends SJctrParentColumn {

	public SJctrLocalStorageSysColumn(String key) {
		super(key);
	}
}
