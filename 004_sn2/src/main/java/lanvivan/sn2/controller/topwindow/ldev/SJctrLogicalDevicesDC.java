/*
 * Controller for the logical device screen. Its table is an anonymous model whose eight columns
 * each read one field from the LDEV detail, with rows taken from the SJmoGetLdevDetail data. The
 * action menu model builds three items. Create LDEV opens the HDP sub-wizard with no selection.
 * Verify opens the wizard named through SJctrCVSMacro and passes the selected LDEVs. Properties
 * opens the LDEV properties dialog and passes the selection under the dialog definition's key.
 */
package lanvivan.sn2.controller.topwindow.ldev;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.column.SJctrArrayGroupFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrCapacityColumnFromLdevDetail;
import lanvivan.sn2.controller.com.column.SJctrEmulationTypeFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrLdevIdFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrLdevNameFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrPoolNameColumnFromLdevDetail;
import lanvivan.sn2.controller.com.column.SJctrRaidLevelFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrVolumeTypeFromLdevDetailColumn;
import lanvivan.sn2.controller.com.model.SJctrRowActionMenuModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.topwindow.comdialog.ldevproperties.SJctrLdevPropertiesDC;
import lanvivan.sn2.controller.topwindow.comdialog.ldevproperties.SJctrLdevPropertiesDef;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSMacro;
import lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.SJctrCreateLDEVsHdpSubWizard;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;

/**
 * 論理デバイスの画面の DC（サブシステムツリーの「論理デバイス」、直接起動 "V6-1"）<br>
 * LDEV の表 "COM_TABLE" と、LDEV の作成（HDP）、選んだ LDEV の検証、選んだ LDEV 1つのプロパティの
 * アクションメニュー "COM_ACTION_MENU" を持つ。
 */
public class SJctrLogicalDevicesDC extends SJctrDataController {

	/** 画面ID */
	public static final int DISP_ID = 0x601;

	/** 表のキー */
	public static final String KEY_TABLE = "COM_TABLE";

	/** アクションメニューのキー */
	public static final String KEY_ACTION_MENU = "COM_ACTION_MENU";

	/**
	 * コンストラクタ
	 */
	public SJctrLogicalDevicesDC() {
		super(DISP_ID);
		addDataObjectModel(KEY_TABLE, new SJctrTableDataModel() {
			@Override
			protected void initTable() {
				// Column keys come from SJctrCVSMacro, so these headers share their keys with the
				// LDEV wizards.
				addColumn(new SJctrLdevIdFromLdevDetailColumn(SJctrCVSMacro.KEY_COL_LDEVID));
				addColumn(new SJctrLdevNameFromLdevDetailColumn(SJctrCVSMacro.KEY_COL_LDEVNAME));
				addColumn(new SJctrArrayGroupFromLdevDetailColumn(SJctrCVSMacro.KEY_COL_ARYGRP));
				addColumn(new SJctrPoolNameColumnFromLdevDetail(SJctrCVSMacro.KEY_COL_POOLNAME));
				addColumn(new SJctrRaidLevelFromLdevDetailColumn(SJctrCVSMacro.KEY_COL_RAIDLEV));
				addColumn(new SJctrEmulationTypeFromLdevDetailColumn(SJctrCVSMacro.KEY_COL_EMUTYPE));
				addColumn(new SJctrCapacityColumnFromLdevDetail(SJctrCVSMacro.KEY_COL_LDEVCAP));
				addColumn(new SJctrVolumeTypeFromLdevDetailColumn(SJctrCVSMacro.KEY_COL_VOLTYPE));
				// The primary class is the fetch kind itself, so each row is one element of the
				// list stored for SJmoGetLdevDetail. No primary column is set on this table.
				setPrimaryClass(SJmoGetLdevDetail.class);
			}
		});
		addDataObjectModel(KEY_ACTION_MENU, new ActionMenuModel());
	}

	/**
	 * アクションメニュー
	 */
	public static class ActionMenuModel extends SJctrRowActionMenuModel {

		/**
		 * コンストラクタ
		 */
		public ActionMenuModel() {
			// The create row names its authorize class as a literal string in the slot before the
			// listener. Unlike the listener names built with getName(), that string does not
			// follow a rename or move of the class and must be edited by hand. The properties row
			// carries 2 in the selection-condition slot, where verify carries 1.
			super(new Object[][] {
				{ null, null, "ACT_CREATELDEV", null, "CREATE_LDEV", null, null, null, null,
					"lanvivan.sn2.controller.wizard.cvs.createldevs.base.com.SJctrCreateLDEVsAuthorizeHDP",
					CreateLDEVsListener.class.getName(), "ACT_CREATELDEV", 0, null, null },
				{ null, null, "ACT_VERIFY_LDEV", null, "VERIFY_LDEV", null, null, null, null, null,
					VerifyLDEVsListener.class.getName(), "ACT_VERIFY_LDEV", 1, null, null },
				{ null, null, "ACT_LDEV_PROPERTIES", null, "LDEV_PROPERTIES", null, null, null, null, null,
					LdevPropertiesListener.class.getName(), "ACT_LDEV_PROPERTIES", 2, null, null },
			});
		}

		/** LDEV の作成（HDP）のウィザードを開く */
		public static class CreateLDEVsListener implements SJctrItemSelectListener {
			public void selectChanged(SJctrItemSelectEvent<?> e) {
				// The wizard gets null parameters, so creating LDEVs does not depend on the table
				// selection.
				openWizard(e, SJctrCreateLDEVsHdpSubWizard.class, null);
			}
		}

		/** 選んだ LDEV で LDEV の検証のウィザードを開く */
		public static class VerifyLDEVsListener implements SJctrItemSelectListener {
			public void selectChanged(SJctrItemSelectEvent<?> e) {
				// The wizard is given through the constant KEY_CLASS_VERIFY_LDEVS_SUBWIZARD rather
				// than a class literal, and the selection is stored under KEY_SELECT_LDEV_INDEX
				// from the same macro class.
				openWizard(e, SJctrCVSMacro.KEY_CLASS_VERIFY_LDEVS_SUBWIZARD, selected(e, SJctrCVSMacro.KEY_SELECT_LDEV_INDEX));
			}
		}

		/** 選んだ LDEV のプロパティのダイアログを開く */
		public static class LdevPropertiesListener implements SJctrItemSelectListener {
			public void selectChanged(SJctrItemSelectEvent<?> e) {
				// The selection key comes from SJctrLdevPropertiesDef rather than from the dialog
				// controller, so the dialog must read the selection from that key.
				openDialog(e, SJctrLdevPropertiesDC.class, selected(e, SJctrLdevPropertiesDef.KEY_SEL_LDEV_INDEX));
			}
		}
	}
}
