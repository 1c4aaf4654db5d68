package lanvivan.sn2.controller.com.column.replication;

/**
 * ペアの正ボリュームの仮想 LDEV IDのカラム
 */
public class SJctrPVolVirtualLdevIDColumnFromPairVolInfo extends SJctrPairVolVirtualColumn {

	/**
	 * コンストラクタ
	 * @param key キー
	 */
	public SJctrPVolVirtualLdevIDColumnFromPairVolInfo(String key) {
		super(key, LDEV_ID, false);
	}
}
