/*
 * Column for the primary volume's virtual storage system, configured entirely through the shared
 * virtual-value base class.
 */
package lanvivan.sn2.controller.com.column.replication;

/**
 * ペアの正ボリュームの仮想ストレージシステムのカラム
 */
public class SJctrPVolVirtualStorageSysColumnFromPairVolInfo extends SJctrPairVolVirtualColumn {

	/**
	 * コンストラクタ
	 * @param key キー
	 */
	public SJctrPVolVirtualStorageSysColumnFromPairVolInfo(String key) {
		super(key, STORAGE_SYSTEM, false);
	}
}
