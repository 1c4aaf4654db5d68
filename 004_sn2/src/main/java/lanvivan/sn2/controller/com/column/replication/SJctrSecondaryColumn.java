/*
 * Groups the secondary-volume columns under one parent column; it adds nothing beyond the
 * inherited parent-column behaviour.
 */
package lanvivan.sn2.controller.com.column.replication;

import lanvivan.sn2.controller.com.column.SJctrParentColumn;

/**
 * ペアの副ボリューム側のカラムをまとめるグループカラム（子のキーはこのグループの中で一意）
 */
public class SJctrSecondaryColumn extends SJctrParentColumn {

	/**
	 * コンストラクタ
	 * @param key キー
	 */
	public SJctrSecondaryColumn(String key) {
		super(key);
	}
}
