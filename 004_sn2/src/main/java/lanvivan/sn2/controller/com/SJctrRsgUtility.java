package lanvivan.sn2.controller.com;

import lanvivan.sn2.model.data.rsg.SJmoRSGgetRsg;

/**
 * リソースグループの表示ユーティリティ
 */
public class SJctrRsgUtility {

	/**
	 * リソースグループを表示文字列（名前 (ID)）にする
	 * @param rsg リソースグループ
	 * @return 表示文字列（例: "meta_resource (0)"）
	 */
	public String getRsgNameId(SJmoRSGgetRsg rsg) {
		return rsg.getRsgInfo().getStrRsgName() + " (" + rsg.getRsgInfo().getRsgId() + ")";
	}
}
