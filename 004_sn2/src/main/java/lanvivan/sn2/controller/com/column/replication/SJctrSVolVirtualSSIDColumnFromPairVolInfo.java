package lanvivan.sn2.controller.com.column.replication;

/**
 * ペアの副ボリュームの仮想 SSIDのカラム
 */
public class SJctrSVolVirtualSSIDColumnFromPairVolInfo extends SJctrPairVolVirtualColumn {

	/**
	 * コンストラクタ
	 * @param key キー
	 */
	public SJctrSVolVirtualSSIDColumnFromPairVolInfo(String key) {
		super(key, NONE, true);
	}
}
