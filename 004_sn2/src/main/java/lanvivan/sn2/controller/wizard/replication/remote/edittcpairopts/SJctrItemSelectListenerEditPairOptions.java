package lanvivan.sn2.controller.wizard.replication.remote.edittcpairopts;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.wizard.replication.remote.createpairs.SJctrCreateRemotePairConst;

/**
 * TC ペアのオプションの編集のウィザードを開く（ペアの表 COM_TABLE で選んだペアを KEY_SELECTED_PAIRS に渡す）
 */
public class SJctrItemSelectListenerEditPairOptions implements SJctrItemSelectListener {

	@Override
	public void selectChanged(SJctrItemSelectEvent<?> event) {
		if (event.isSelect()) {
			SJctrTableDataModel table = (SJctrTableDataModel) event.getSource().getDataController().getDataObjectModel("COM_TABLE");
			Map<String, List<?>> map = new HashMap<String, List<?>>();
			map.put(SJctrCreateRemotePairConst.KEY_SELECTED_PAIRS, table == null ? null : table.getSelectedRowData());
			List<Object> param = new ArrayList<Object>();
			param.add(SJctrEditTcPairOptionsSubWizard.class);
			param.add(map);
			event.getSource().fireMessageEvent(SJctrDataController.NOTIFY_STATE.MAKE_WIZARD, param);
		}
	}
}
