/*
 * Secondary-volume virtual storage system column, configured entirely through the shared
 * virtual-value base class.
 */
package lanvivan.sn2.controller.com.column.replication;

/**
 * ペアの副ボリュームの仮想ストレージシステムのカラム
 */
public class SJctrSVolVirtualStorageSysColumnFromPairVolInfo extends SJctrPairVolVirtualColumn {

	/**
	 * コンストラクタ
	 * @param key キー
	 */
	public SJctrSVolVirtualStorageSysColumnFromPairVolInfo(String key) {
		super(key, STORAGE_SYSTEM, true);
	}
}
