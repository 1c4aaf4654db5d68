package lanvivan.sn2.controller.topwindow.base;

import lanvivan.sn2.controller.com.SJctrUserController;

/**
 * サブシステムツリーの項目の表示名を作る処理（行の 7 がクラス名を持つ）
 */
public interface SJctrItemCreateLabelAction {

	/**
	 * 表示名を作る
	 * @param uc	ユーザコントローラ
	 * @param key	項目のキー（項目を作らない行は親の項目のキー、無い場合 null）
	 * @return 表示名
	 */
	String createLabel(SJctrUserController uc, String key);
}
