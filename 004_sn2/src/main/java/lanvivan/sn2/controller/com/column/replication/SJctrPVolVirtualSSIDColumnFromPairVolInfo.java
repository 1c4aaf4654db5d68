package lanvivan.sn2.controller.com.column.replication;

/**
 * ペアの正ボリュームの仮想 SSIDのカラム
 */
public class SJctrPVolVirtualSSIDColumnFromPairVolInfo extends SJctrPairVolVirtualColumn {

	/**
	 * コンストラクタ
	 * @param key キー
	 */
	public SJctrPVolVirtualSSIDColumnFromPairVolInfo(String key) {
		super(key, NONE, false);
	}
}
