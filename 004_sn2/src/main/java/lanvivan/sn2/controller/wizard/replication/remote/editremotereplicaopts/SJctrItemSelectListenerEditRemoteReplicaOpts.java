package lanvivan.sn2.controller.wizard.replication.remote.editremotereplicaopts;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;

/**
 * リモートレプリカのオプションの編集のウィザードを開く（メニュー項目のリスナ）
 */
public class SJctrItemSelectListenerEditRemoteReplicaOpts implements SJctrItemSelectListener {

	@Override
	public void selectChanged(SJctrItemSelectEvent<?> event) {
		if (event.isSelect()) {
			List<Object> param = new ArrayList<Object>();
			param.add(SJctrEditRemoteReplicaOptsSubWizard.class);
			param.add(new HashMap<String, List<?>>());
			event.getSource().fireMessageEvent(SJctrDataController.NOTIFY_STATE.MAKE_WIZARD, param);
		}
	}
}
