package lanvivan.sn2.controller.topwindow.exstorage;

import lanvivan.sn2.controller.com.model.SJctrRowActionMenuModel;

/**
 * 外部ストレージの画面のアクションメニューの基底クラス（メニューの行からメニューを作り、表 "COM_TABLE" の選択した行で
 * ウィザードやダイアログを開く）
 */
public class SJctrExsActionMenuModel extends SJctrRowActionMenuModel {

	/**
	 * コンストラクタ
	 * @param menu メニューの行（ラベル、リスナ、アクションID、選択の条件）
	 */
	protected SJctrExsActionMenuModel(Object[][] menu) {
		super(menu);
	}
}
