/*
 * Base listener that opens a remote replication sub-wizard when its menu item is selected.
 * Subclasses name the sub-wizard class and, if the wizard needs a selection, a key. The selected
 * COM_TABLE rows are put into a map under that key. The class and the map are then fired together
 * as MAKE_WIZARD.
 */
package lanvivan.sn2.controller.wizard.replication.com;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;

/**
 * リモートレプリケーションのウィザードを開くメニュー項目のリスナの基底クラス（選択の要るウィザードには、
 * 画面の表 COM_TABLE で選んだ行をキーで渡す。選んでいない場合 107001）
 */
public abstract class SJctrItemSelectListenerRcWizard implements SJctrItemSelectListener {

	/**
	 * 開くサブウィザードのクラスを取得する
	 * @return サブウィザードのクラス
	 */
	protected abstract Class<?> getSubWizardClass();

	/**
	 * 選んだ行を渡すキーを取得する
	 * @return キー（選択の要らないウィザードは null）
	 */
	protected String getSelectionKey() {
		// Null means no rows are collected, and the map passed on stays empty.
		return null;
	}

	@Override
	public void selectChanged(SJctrItemSelectEvent<?> event) {
		// Only selection events open a wizard; deselection returns at once.
		if (!event.isSelect()) {
			return;
		}
		Map<String, List<?>> map = new HashMap<String, List<?>>();
		if (getSelectionKey() != null) {
			SJctrDataController dc = event.getSource().getDataController();
			SJctrTableDataModel table = (SJctrTableDataModel) dc.getDataObjectModel("COM_TABLE");
			// A missing COM_TABLE model is treated like an empty selection. Both cases log a line
			// and throw the exception built from SJctrError(210, 22, 107001).
			List<Object> selected = table == null ? null : table.getSelectedRowData();
			if (selected == null || selected.isEmpty()) {
				dc.getLogUty().putlog("selectChanged", "No row is selected.");
				throw new SJctrError(210, 22, 107001).createException();
			}
			map.put(getSelectionKey(), selected);
		}
		List<Object> param = new ArrayList<Object>();
		param.add(getSubWizardClass());
		param.add(map);
		event.getSource().fireMessageEvent(SJctrDataController.NOTIFY_STATE.MAKE_WIZARD, param);
	}
}
