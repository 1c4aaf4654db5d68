package lanvivan.sn2.controller.com.model;

import lanvivan.sn2.controller.com.data.SJctrDataObject;

/**
 * 入れ子のリストを持つデータモデル
 */
public class SJctrNestedListDataModel extends SJctrDataObjectModel<SJctrDataObject> {

	/**
	 * 管理データが有効を表すか
	 * @param manageData モデルの管理データ
	 * @return 有効な場合 true
	 */
	public static boolean isEnable(SJctrDataObject manageData) {
		return Boolean.TRUE.equals(manageData.getData(KEY_ENABLE));
	}
}
