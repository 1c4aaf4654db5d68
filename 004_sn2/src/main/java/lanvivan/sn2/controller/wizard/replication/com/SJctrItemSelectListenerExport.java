/*
 * Menu-item listener that, when selected, fires MAKE_EXPORT with the screen's COM_TABLE model as
 * the only parameter so the table is exported.
 */
package lanvivan.sn2.controller.wizard.replication.com;

import java.util.ArrayList;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;

/**
 * 画面の表 "COM_TABLE" をエクスポートするリスナ（レプリケーション、コンポーネントの画面のメニュー）
 */
public class SJctrItemSelectListenerExport implements SJctrItemSelectListener {

	@Override
	public void selectChanged(SJctrItemSelectEvent<?> event) {
		// Deselection events do nothing.
		if (event.isSelect()) {
			ArrayList<Object> param = new ArrayList<Object>();
			param.add(event.getSource().getDataController().getDataObjectModel("COM_TABLE"));
			event.getSource().fireMessageEvent(SJctrDataController.NOTIFY_STATE.MAKE_EXPORT, param);
		}
	}
}
