package lanvivan.sn2.controller.topwindow.exstorage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.model.SJctrRowActionMenuModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;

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

	/**
	 * 表の選択した行をキャッシュのキーに置く
	 * @param e		メニューの選択
	 * @param key	キー
	 * @return キャッシュに渡すデータ
	 */
	protected static Map<String, List<?>> selected(SJctrItemSelectEvent<?> e, String key) {
		Map<String, List<?>> params = new HashMap<String, List<?>>();
		params.put(key, ((SJctrTableDataModel) e.getSource().getDataController().getDataObjectModel(KEY_TABLE))
				.getSelectedRowData());
		return params;
	}

	/**
	 * ダイアログを開く
	 * @param e			メニューの選択
	 * @param dcClass	ダイアログの DC のクラス
	 * @param params	キャッシュに渡すデータ（null 可）
	 */
	protected static void openDialog(SJctrItemSelectEvent<?> e, Class<?> dcClass, Map<String, List<?>> params) {
		SJctrDataController dc = e.getSource().getDataController();
		dc.addUpdateDisp(dc.createDialog(dcClass, params));
	}

	/**
	 * ウィザードを開く
	 * @param e			メニューの選択
	 * @param subWizard	サブウィザードのクラス
	 * @param params	キャッシュに渡すデータ
	 */
	protected static void openWizard(SJctrItemSelectEvent<?> e, Class<?> subWizard, Map<String, List<?>> params) {
		e.getSource().fireMessageEvent(SJctrDataController.NOTIFY_STATE.MAKE_WIZARD,
				new ArrayList<Object>(Arrays.asList(subWizard, params)));
	}
}
