package lanvivan.sn2.controller.topwindow.ownership.components;

import java.util.ArrayList;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.SJctrRowActionMenuModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;

/**
 * コンポーネント画面のアクションメニュー（表のエクスポート）
 */
public class SJctrOwnerShipComponentsActionMenuModel extends SJctrRowActionMenuModel {

	/**
	 * エクスポート：コンポーネントの表をエクスポートする
	 */
	public static class TableExportSelectListener implements SJctrItemSelectListener {

		public void selectChanged(SJctrItemSelectEvent<?> e) {
			if (!e.isSelect()) {
				return;
			}
			SJctrDataObjectModel<?> om = e.getSource();
			ArrayList<Object> param = new ArrayList<Object>();
			param.add(om.getDataController().getDataObjectModel(SJctrOwnerShipComponentsDC.KEY_TABLE));
			om.fireMessageEvent(SJctrDataController.NOTIFY_STATE.MAKE_EXPORT, param);
		}
	}

	/**
	 * メニューモデルデータ
	 */
	private static final Object[][] menuData = new Object[][] {
		{ null, null, "ACT_EXPORT", null, "AC1_EXPORT", null, null, null, null, "lanvivan.sn2.controller.topwindow.base.authorize.SJctrExportAuthorize", TableExportSelectListener.class.getName(), "ACT_EXPORT", 0, null, null },
	};

	/**
	 * コンストラクタ
	 */
	public SJctrOwnerShipComponentsActionMenuModel() {
		super(menuData);
	}
}
