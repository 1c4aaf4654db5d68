/*
 * Defines three action menu rows for the external path screen, each naming its listener by class
 * name. The disconnect and reconnect listeners open their sub-wizards and pass the selected rows
 * under each wizard's own data key. The path group listener opens the create dialog with no
 * parameters. The two rows that use the selection carry 1 in the selection-condition slot; the
 * create row carries 0.
 */
package lanvivan.sn2.controller.topwindow.exstorage.path;

import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.topwindow.exstorage.SJctrExsActionMenuModel;
import lanvivan.sn2.controller.wizard.uvm.comdialog.createextpathgrp.SJctrCreateExtPathGrpDialogDC;
import lanvivan.sn2.controller.wizard.uvm.discnctextpaths.SJctrDiscnctExtPathsSubWizard;
import lanvivan.sn2.controller.wizard.uvm.recnctextpaths.SJctrRecnctExtPathsSubWizard;

/**
 * 外部パスの画面のアクションメニュー（選択したパスの切断・再結線のウィザード、外部パスグループの作成ダイアログ）
 */
public class SJctrExsExtPathsActionMenuModel extends SJctrExsActionMenuModel {

	/**
	 * コンストラクタ
	 */
	public SJctrExsExtPathsActionMenuModel() {
		// The listener slot uses getName(), so renaming or moving a listener class keeps its row
		// in step with no string to edit.
		super(new Object[][] {
			{null, null, "ACT_DISCONNECT_EXTPATHS", null, "DISCONNECT_EXT_PATHS", null, null, null, null, null,
					DisconnectListener.class.getName(), "ACT_DISCONNECT_EXTPATHS", 1, null, null},
			{null, null, "ACT_RECONNECT_EXTPATHS", null, "RECONNECT_EXT_PATHS", null, null, null, null, null,
					ReconnectListener.class.getName(), "ACT_RECONNECT_EXTPATHS", 1, null, null},
			{null, null, "ACT_CREATE_EXTPATHGRP", null, "CREATE_EXT_PATHGRP", null, null, null, null, null,
					CreatePathGroupListener.class.getName(), "ACT_CREATE_EXTPATHGRP", 0, null, null},
		});
	}

	/** 外部パスの切断 */
	public static class DisconnectListener implements SJctrItemSelectListener {
		public void selectChanged(SJctrItemSelectEvent<?> e) {
			// The selection is stored under the wizard's own constant, so the wizard reads it by a
			// key it defines itself.
			openWizard(e, SJctrDiscnctExtPathsSubWizard.class, selected(e, SJctrDiscnctExtPathsSubWizard.DISCNCT_EXT_PATHS_DATA));
		}
	}

	/** 外部パスの再結線 */
	public static class ReconnectListener implements SJctrItemSelectListener {
		public void selectChanged(SJctrItemSelectEvent<?> e) {
			openWizard(e, SJctrRecnctExtPathsSubWizard.class, selected(e, SJctrRecnctExtPathsSubWizard.RECNCT_EXT_PATHS_DATA));
		}
	}

	/** 外部パスグループの作成 */
	public static class CreatePathGroupListener implements SJctrItemSelectListener {
		public void selectChanged(SJctrItemSelectEvent<?> e) {
			// Passing null starts the dialog with no selected path.
			openDialog(e, SJctrCreateExtPathGrpDialogDC.class, null);
		}
	}
}
