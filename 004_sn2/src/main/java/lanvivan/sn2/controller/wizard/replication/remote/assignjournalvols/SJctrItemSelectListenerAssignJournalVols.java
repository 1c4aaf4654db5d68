package lanvivan.sn2.controller.wizard.replication.remote.assignjournalvols;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;

/**
 * ジャーナルボリュームの割り当てのウィザードを開く（ジャーナルの表 COM_TABLE で選んだジャーナルを KEY_SELECTED_JNL に渡す）
 */
public class SJctrItemSelectListenerAssignJournalVols implements SJctrItemSelectListener {

	@Override
	public void selectChanged(SJctrItemSelectEvent<?> event) {
		if (event.isSelect()) {
			SJctrTableDataModel table = (SJctrTableDataModel) event.getSource().getDataController().getDataObjectModel("COM_TABLE");
			Map<String, List<?>> map = new HashMap<String, List<?>>();
			map.put("KEY_SELECTED_JNL", table == null ? null : table.getSelectedRowData());
			List<Object> param = new ArrayList<Object>();
			param.add(SJctrAssignJournalVolsSubWizard.class);
			param.add(map);
			event.getSource().fireMessageEvent(SJctrDataController.NOTIFY_STATE.MAKE_WIZARD, param);
		}
	}
}
