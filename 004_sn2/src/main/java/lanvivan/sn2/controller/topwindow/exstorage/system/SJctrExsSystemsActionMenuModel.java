package lanvivan.sn2.controller.topwindow.exstorage.system;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.model.SJctrActionMenuModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.node.SJctrMenuNodeData;
import lanvivan.sn2.controller.com.model.node.SJctrNodeData;
import lanvivan.sn2.controller.wizard.uvm.comdialog.discovernewstoragesystem.SJctrDiscoverNewStorageSystemDialogDC;
import lanvivan.sn2.controller.wizard.uvm.comdialog.discoveryresultdetail.SJctrDiscoveryResultDetailDC;
import lanvivan.sn2.controller.wizard.uvm.delextvols.SJctrDelExtVolsSubWizard;

/**
 * 外部ストレージシステムの画面のアクションメニュー（新しい外部ストレージの発見、選択した外部ボリュームの
 * 検出結果の詳細と削除）
 */
public class SJctrExsSystemsActionMenuModel extends SJctrActionMenuModel {

	/** メニュー（ラベル、リスナ、アクションID、選択の条件） */
	private static final Object[][] MENU = {
		{null, null, "ACT_DISCOVER_EXTSTORAGE", null, "DISCOVER_EXT_STORAGE", null, null, null, null, null,
				DiscoverListener.class.getName(), "ACT_DISCOVER_EXTSTORAGE", 0, null, null},
		{null, null, "ACT_DISCOVERY_RESULT", null, "DISCOVERY_RESULT_DETAIL", null, null, null, null, null,
				DiscoveryResultListener.class.getName(), "ACT_DISCOVERY_RESULT", 1, null, null},
		{null, null, "ACT_DELETE_EXTVOLS", null, "DELETE_EXT_VOLS", null, null, null, null, null,
				DeleteVolumesListener.class.getName(), "ACT_DELETE_EXTVOLS", 1, null, null},
	};

	@Override
	protected void initLogicalNode() {
		super.initLogicalNode();
		for (Object[] row : MENU) {
			addNodeData(SJctrMenuNodeData.createMenuNodeData(row));
		}
	}

	@Override
	public void initNode() {
		super.initNode();
		for (SJctrNodeData node : getLogicalPathToNodeDataMap().values()) {
			addItem(node);
		}
	}

	/**
	 * 選択した外部ボリュームをキャッシュのキーに置く
	 */
	static Map<String, List<?>> selected(SJctrItemSelectEvent<?> e, String key) {
		Map<String, List<?>> params = new HashMap<String, List<?>>();
		params.put(key, ((SJctrTableDataModel) e.getSource().getDataController().getDataObjectModel(KEY_TABLE))
				.getSelectedRowData());
		return params;
	}

	/** ダイアログを開く */
	static void openDialog(SJctrItemSelectEvent<?> e, Class<?> dcClass, Map<String, List<?>> params) {
		SJctrDataController dc = e.getSource().getDataController();
		dc.addUpdateDisp(dc.createDialog(dcClass, params));
	}

	/** 新しい外部ストレージの発見 */
	public static class DiscoverListener implements SJctrItemSelectListener {
		public void selectChanged(SJctrItemSelectEvent<?> e) {
			openDialog(e, SJctrDiscoverNewStorageSystemDialogDC.class, null);
		}
	}

	/** 選択した外部ボリュームの検出結果の詳細 */
	public static class DiscoveryResultListener implements SJctrItemSelectListener {
		public void selectChanged(SJctrItemSelectEvent<?> e) {
			openDialog(e, SJctrDiscoveryResultDetailDC.class, selected(e, SJctrDiscoveryResultDetailDC.KEY_VOLUMES));
		}
	}

	/** 選択した外部ボリュームの削除 */
	public static class DeleteVolumesListener implements SJctrItemSelectListener {
		public void selectChanged(SJctrItemSelectEvent<?> e) {
			e.getSource().fireMessageEvent(SJctrDataController.NOTIFY_STATE.MAKE_WIZARD, new ArrayList<Object>(
					Arrays.asList(SJctrDelExtVolsSubWizard.class, selected(e, SJctrDelExtVolsSubWizard.DEL_EXT_VOLS_DATA))));
		}
	}
}
