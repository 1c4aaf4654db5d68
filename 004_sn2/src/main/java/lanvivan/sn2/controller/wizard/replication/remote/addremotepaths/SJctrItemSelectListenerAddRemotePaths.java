package lanvivan.sn2.controller.wizard.replication.remote.addremotepaths;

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
 * リモートパスの追加のウィザードを開く（接続の表 COM_TABLE で選んだ接続を KEY_REMOTE_SELECTED_CONNECTION に渡す。
 * 選んでいない場合 107001）
 */
public class SJctrItemSelectListenerAddRemotePaths implements SJctrItemSelectListener {

	/**
	 * 開くサブウィザードのクラスを取得する
	 * @return サブウィザードのクラス
	 */
	protected Class<?> getSubWizardClass() {
		return SJctrAddRemotePathSubWizard.class;
	}

	@Override
	public void selectChanged(SJctrItemSelectEvent<?> event) {
		if (!event.isSelect()) {
			return;
		}
		SJctrDataController dc = event.getSource().getDataController();
		SJctrTableDataModel table = (SJctrTableDataModel) dc.getDataObjectModel("COM_TABLE");
		List<Object> selected = table == null ? null : table.getSelectedRowData();
		if (selected == null || selected.isEmpty()) {
			dc.getLogUty().putlog("selectChanged", "No connection is selected.");
			throw new SJctrError(210, 22, 107001).createException();
		}
		Map<String, List<?>> map = new HashMap<String, List<?>>();
		map.put("KEY_REMOTE_SELECTED_CONNECTION", selected);
		List<Object> param = new ArrayList<Object>();
		param.add(getSubWizardClass());
		param.add(map);
		event.getSource().fireMessageEvent(SJctrDataController.NOTIFY_STATE.MAKE_WIZARD, param);
	}
}
