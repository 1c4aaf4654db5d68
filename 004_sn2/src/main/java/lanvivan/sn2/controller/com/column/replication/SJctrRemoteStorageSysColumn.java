/*
 * Defines the remote storage system group column; it holds no value of its own and passes its key
 * straight to SJctrParentColumn.
 */
package lanvivan.sn2.controller.com.column.replication;

import lanvivan.sn2.controller.com.column.SJctrParentColumn;

/**
 * リモートストレージシステムのグループカラム
 */
public class SJctrRemoteStorageSysColumn extends SJctrParentColumn {

	public SJctrRemoteStorageSysColumn(String key) {
		super(key);
	}
}
