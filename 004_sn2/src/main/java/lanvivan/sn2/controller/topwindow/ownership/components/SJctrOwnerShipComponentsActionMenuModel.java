/*
 * Builds a one-row action menu that exports the table. The row names its authorize class as a
 * literal string and reuses the export listener from the replication package by class name.
 */
package lanvivan.sn2.controller.topwindow.ownership.components;

import lanvivan.sn2.controller.com.model.SJctrRowActionMenuModel;
import lanvivan.sn2.controller.wizard.replication.com.SJctrItemSelectListenerExport;

/**
 * コンポーネント画面のアクションメニュー（表 "COM_TABLE" のエクスポート）
 */
public class SJctrOwnerShipComponentsActionMenuModel extends SJctrRowActionMenuModel {

	/**
	 * メニューモデルデータ
	 */
	private static final Object[][] menuData = new Object[][] {
		{ null, null, "ACT_EXPORT", null, "AC1_EXPORT", null, null, null, null, "lanvivan.sn2.controller.topwindow.base.authorize.SJctrExportAuthorize", SJctrItemSelectListenerExport.class.getName(), "ACT_EXPORT", 0, null, null },
	};

	/**
	 * コンストラクタ
	 */
	public SJctrOwnerShipComponentsActionMenuModel() {
		super(menuData);
	}
}
