/*
 * Opens the TI pair creation wizard when a selection event fires, passing it the rows currently
 * selected in the DC's COM_TABLE as its initial snapshot group.
 */
package lanvivan.sn2.controller.wizard.replication.local.createpairs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateTIPairsSubWizard;

/**
 * スナップショットグループの表から TIペア作成ウィザードを開くリスナ（選んだグループ "KEY_SELECTED_SSGRP" を
 * スナップショットグループ名の初期値にする。選んでいなくてもよい）
 */
public class SJctrItemSelectListenerCreatePairsFromSSGroup implements SJctrItemSelectListener {

	@Override
	public void selectChanged(SJctrItemSelectEvent<?> event) {
		// Deselect events do nothing; a select event with no rows selected still opens the wizard.
		if (event.isSelect()) {
			SJctrDataController dc = event.getSource().getDataController();
			Map<String, List<?>> paramMap = new HashMap<String, List<?>>();
			paramMap.put("KEY_SELECTED_SSGRP", ((SJctrTableDataModel) dc.getDataObjectModel("COM_TABLE")).getSelectedRowData());
			// The message parameter holds the wizard class first and the initial-value map second.
			ArrayList<Object> param = new ArrayList<Object>();
			param.add(SJctrCreateTIPairsSubWizard.class);
			param.add(paramMap);
			event.getSource().fireMessageEvent(SJctrDataController.NOTIFY_STATE.MAKE_WIZARD, param);
		}
	}
}
