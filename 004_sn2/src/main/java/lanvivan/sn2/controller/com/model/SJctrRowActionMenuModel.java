package lanvivan.sn2.controller.com.model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.node.SJctrMenuNodeData;
import lanvivan.sn2.controller.com.model.node.SJctrNodeData;

/**
 * 項目の行（初版のメニューと同じ形、14 または 15 スロット）を渡して作るアクションメニュー<br>
 * 項目のリスナは、表 "COM_TABLE" の選択した行でウィザードやダイアログを開く（selected、openDialog、openWizard）。
 */
public class SJctrRowActionMenuModel extends SJctrActionMenuModel {

	/** 項目の行 */
	private final Object[][] menuData;

	/**
	 * コンストラクタ
	 * @param menuData 項目の行
	 */
	public SJctrRowActionMenuModel(Object[][] menuData) {
		this.menuData = menuData;
	}

	@Override
	protected void initLogicalNode() {
		super.initLogicalNode();
		for (Object[] data : menuData) {
			addNodeData(SJctrMenuNodeData.createMenuNodeData(data));
		}
	}

	@Override
	public void initNode() {
		super.initNode();
		for (SJctrNodeData node : getLogicalPathToNodeDataMap().values()) {
			addItem(node);
		}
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
