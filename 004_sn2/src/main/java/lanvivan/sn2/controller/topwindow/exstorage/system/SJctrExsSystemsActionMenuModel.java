/*
 * Defines four action menu rows for the external storage system tab. Discover opens its dialog
 * with no parameters and carries 0 in the selection-condition slot. Discovery result and LDEV
 * properties open dialogs, and delete opens a sub-wizard; each of these three carries 1 and passes
 * the selected rows under a key defined by its target.
 */
package lanvivan.sn2.controller.topwindow.exstorage.system;

import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.topwindow.exstorage.SJctrExsActionMenuModel;
import lanvivan.sn2.controller.wizard.uvm.comdialog.discovernewstoragesystem.SJctrDiscoverNewStorageSystemDialogDC;
import lanvivan.sn2.controller.wizard.uvm.comdialog.discoveryresultdetail.SJctrDiscoveryResultDetailDC;
import lanvivan.sn2.controller.wizard.uvm.comdialog.externalldevproperties.SJctrExternalLDEVPropertiesDC;
import lanvivan.sn2.controller.wizard.uvm.delextvols.SJctrDelExtVolsSubWizard;

/**
 * 外部ストレージシステムの画面のアクションメニュー（新しい外部ストレージの発見、選択した外部ボリュームの
 * 検出結果の詳細、LDEV のプロパティと削除）
 */
public class SJctrExsSystemsActionMenuModel extends SJctrExsActionMenuModel {

	/**
	 * コンストラクタ
	 */
	public SJctrExsSystemsActionMenuModel() {
		// Listener slots use getName(), so renaming a listener class updates its row; the label
		// and action strings must still match entries the menu base class can resolve.
		super(new Object[][] {
			{null, null, "ACT_DISCOVER_EXTSTORAGE", null, "DISCOVER_EXT_STORAGE", null, null, null, null, null,
					DiscoverListener.class.getName(), "ACT_DISCOVER_EXTSTORAGE", 0, null, null},
			{null, null, "ACT_DISCOVERY_RESULT", null, "DISCOVERY_RESULT_DETAIL", null, null, null, null, null,
					DiscoveryResultListener.class.getName(), "ACT_DISCOVERY_RESULT", 1, null, null},
			{null, null, "ACT_EXT_LDEV_PROPERTIES", null, "EXT_LDEV_PROPERTIES", null, null, null, null, null,
					LdevPropertiesListener.class.getName(), "ACT_EXT_LDEV_PROPERTIES", 1, null, null},
			{null, null, "ACT_DELETE_EXTVOLS", null, "DELETE_EXT_VOLS", null, null, null, null, null,
					DeleteVolumesListener.class.getName(), "ACT_DELETE_EXTVOLS", 1, null, null},
		});
	}

	/** 新しい外部ストレージの発見 */
	public static class DiscoverListener implements SJctrItemSelectListener {
		public void selectChanged(SJctrItemSelectEvent<?> e) {
			// Null parameters: the dialog starts without reading the table selection.
			openDialog(e, SJctrDiscoverNewStorageSystemDialogDC.class, null);
		}
	}

	/** 選択した外部ボリュームの検出結果の詳細 */
	public static class DiscoveryResultListener implements SJctrItemSelectListener {
		public void selectChanged(SJctrItemSelectEvent<?> e) {
			// The key is the dialog's own KEY_VOLUMES, which is where that dialog looks for the
			// selected volumes.
			openDialog(e, SJctrDiscoveryResultDetailDC.class, selected(e, SJctrDiscoveryResultDetailDC.KEY_VOLUMES));
		}
	}

	/** 選択した外部ボリュームの LDEV のプロパティ */
	public static class LdevPropertiesListener implements SJctrItemSelectListener {
		public void selectChanged(SJctrItemSelectEvent<?> e) {
			openDialog(e, SJctrExternalLDEVPropertiesDC.class, selected(e, SJctrExternalLDEVPropertiesDC.KEY_VOLUMES));
		}
	}

	/** 選択した外部ボリュームの削除 */
	public static class DeleteVolumesListener implements SJctrItemSelectListener {
		public void selectChanged(SJctrItemSelectEvent<?> e) {
			// The delete wizard receives the selection under its DEL_EXT_VOLS_DATA key, the same
			// pattern the path wizards use.
			openWizard(e, SJctrDelExtVolsSubWizard.class, selected(e, SJctrDelExtVolsSubWizard.DEL_EXT_VOLS_DATA));
		}
	}
}
