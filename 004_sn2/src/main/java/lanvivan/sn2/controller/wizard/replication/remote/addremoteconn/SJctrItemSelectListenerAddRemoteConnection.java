package lanvivan.sn2.controller.wizard.replication.remote.addremoteconn;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;

/**
 * リモート接続の追加のウィザードを開く（メニュー項目のリスナ）
 */
public class SJctrItemSelectListenerAddRemoteConnection implements SJctrItemSelectListener {

	@Override
	public void selectChanged(SJctrItemSelectEvent<?> event) {
		if (event.isSelect()) {
			List<Object> param = new ArrayList<Object>();
			param.add(SJctrAddRemoteConnectionSubWizard.class);
			param.add(new HashMap<String, List<?>>());
			event.getSource().fireMessageEvent(SJctrDataController.NOTIFY_STATE.MAKE_WIZARD, param);
		}
	}
}
