package lanvivan.sn2.controller.com.column.replication;

/**
 * ペアの副ボリュームの仮想 LDEV IDのカラム
 */
public class SJctrSVolVirtualLdevIDColumnFromPairVolInfo extends SJctrPairVolVirtualColumn {

	/**
	 * コンストラクタ
	 * @param key キー
	 */
	public SJctrSVolVirtualLdevIDColumnFromPairVolInfo(String key) {
		super(key, LDEV_ID, true);
	}
}
