package lanvivan.sn2.controller.topwindow.exstorage.path;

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
import lanvivan.sn2.controller.wizard.uvm.comdialog.createextpathgrp.SJctrCreateExtPathGrpDialogDC;
import lanvivan.sn2.controller.wizard.uvm.discnctextpaths.SJctrDiscnctExtPathsSubWizard;
import lanvivan.sn2.controller.wizard.uvm.recnctextpaths.SJctrRecnctExtPathsSubWizard;

/**
 * 外部パスの画面のアクションメニュー（選択したパスの切断・再結線のウィザード、外部パスグループの作成ダイアログ）
 */
public class SJctrExsExtPathsActionMenuModel extends SJctrActionMenuModel {

	/** メニュー（ラベル、リスナ、アクションID、選択の条件） */
	private static final Object[][] MENU = {
		{null, null, "ACT_DISCONNECT_EXTPATHS", null, "DISCONNECT_EXT_PATHS", null, null, null, null, null,
				DisconnectListener.class.getName(), "ACT_DISCONNECT_EXTPATHS", 1, null, null},
		{null, null, "ACT_RECONNECT_EXTPATHS", null, "RECONNECT_EXT_PATHS", null, null, null, null, null,
				ReconnectListener.class.getName(), "ACT_RECONNECT_EXTPATHS", 1, null, null},
		{null, null, "ACT_CREATE_EXTPATHGRP", null, "CREATE_EXT_PATHGRP", null, null, null, null, null,
				CreatePathGroupListener.class.getName(), "ACT_CREATE_EXTPATHGRP", 0, null, null},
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
	 * 選択したパスをキャッシュのキーに置いてウィザードを開く
	 */
	private static void openWizard(SJctrItemSelectEvent<?> e, Class<?> subWizard, String key) {
		SJctrDataController dc = e.getSource().getDataController();
		Map<String, List<?>> params = new HashMap<String, List<?>>();
		params.put(key, ((SJctrTableDataModel) dc.getDataObjectModel(KEY_TABLE)).getSelectedRowData());
		e.getSource().fireMessageEvent(SJctrDataController.NOTIFY_STATE.MAKE_WIZARD,
				new ArrayList<Object>(Arrays.asList(subWizard, params)));
	}

	/** 外部パスの切断 */
	public static class DisconnectListener implements SJctrItemSelectListener {
		public void selectChanged(SJctrItemSelectEvent<?> e) {
			openWizard(e, SJctrDiscnctExtPathsSubWizard.class, SJctrDiscnctExtPathsSubWizard.DISCNCT_EXT_PATHS_DATA);
		}
	}

	/** 外部パスの再結線 */
	public static class ReconnectListener implements SJctrItemSelectListener {
		public void selectChanged(SJctrItemSelectEvent<?> e) {
			openWizard(e, SJctrRecnctExtPathsSubWizard.class, SJctrRecnctExtPathsSubWizard.RECNCT_EXT_PATHS_DATA);
		}
	}

	/** 外部パスグループの作成 */
	public static class CreatePathGroupListener implements SJctrItemSelectListener {
		public void selectChanged(SJctrItemSelectEvent<?> e) {
			SJctrDataController dc = e.getSource().getDataController();
			dc.addUpdateDisp(dc.createDialog(SJctrCreateExtPathGrpDialogDC.class, null));
		}
	}
}
