/*
 * Groups the primary-volume columns under one parent column; it adds nothing beyond the inherited
 * parent-column behaviour.
 */
package lanvivan.sn2.controller.com.column.replication;

import lanvivan.sn2.controller.com.column.SJctrParentColumn;

/**
 * ペアの正ボリューム側のカラムをまとめるグループカラム（子のキーはこのグループの中で一意）
 */
public class SJctrPrimaryColumn extends SJctrParentColumn {

	/**
	 * コンストラクタ
	 * @param key キー
	 */
	public SJctrPrimaryColumn(String key) {
		super(key);
	}
}
