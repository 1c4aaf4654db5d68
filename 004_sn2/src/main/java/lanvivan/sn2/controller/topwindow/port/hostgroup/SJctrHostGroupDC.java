/*
 * Runs the host group screen: it requests port, host group, iSCSI target and port LUN data and
 * hands the cached host group and iSCSI target lists to the table. The menu offers three actions.
 * Creating host groups opens a wizard with no selection. Adding LUN paths opens a wizard with the
 * selected host groups. LUN properties walks the selected rows, gathers their LU paths from the
 * cached port LUN data and opens the property dialog with them.
 */
package lanvivan.sn2.controller.topwindow.port.hostgroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.column.SJctrLdevDetailColumn;
import lanvivan.sn2.controller.com.model.SJctrRowActionMenuModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.topwindow.comdialog.lundetail.SJctrLunInfoPropertyDC;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrLuPathLdevIndex;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortHostGroupTableKey;
import lanvivan.sn2.controller.wizard.lunm.createhgs.SJctrCreateHostGroupsSubWizard;
import lanvivan.sn2.controller.wizard.lunm.mapluns.SJctrMapLUNsSubWizard;
import lanvivan.sn2.controller.wizard.lunm.mapluns.SJctrMapLunsDC;
import lanvivan.sn2.controller.wizard.lunm.mapluns.SJctrSelectHGTableModel;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortHostGroupInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiTargetInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortLunInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.lu.SJmoPortLunInfo;

/**
 * ホストグループの画面の DC（サブシステムツリーの「ポート/ホストグループ」、直接起動 "V7-4"）<br>
 * ホストグループと iSCSI ターゲットの表 "COM_TABLE" と、ホストグループの作成、選んだホストグループへの LUN パスの追加、
 * 選んだホストグループ1つの LU パスの LUN のプロパティのアクションメニュー "COM_ACTION_MENU" を持つ。
 */
public class SJctrHostGroupDC extends SJctrDataController {

	/** 画面ID */
	public static final int DISP_ID = 0x704;

	/** 表のキー */
	public static final String KEY_TABLE = "COM_TABLE";

	/** アクションメニューのキー */
	public static final String KEY_ACTION_MENU = "COM_ACTION_MENU";

	/**
	 * One table instance is both registered under KEY_TABLE and filled by checkConstructData, so
	 * the screen and the listeners see the same rows.
	 */
	private final SJctrSelectHGTableModel table = new SJctrSelectHGTableModel() {
	};

	/**
	 * コンストラクタ
	 */
	public SJctrHostGroupDC() {
		super(DISP_ID);
		addDataObjectModel(KEY_TABLE, table);
		addDataObjectModel(KEY_ACTION_MENU, new ActionMenuModel());
	}

	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect() {
		Set<SJctrGetDirectWrapper> set = super.getModelDirect();
		// These four kinds are added to whatever the base controller requests; the port LUN data
		// is later read from the cache by LunPropertiesListener.
		set.addAll(SJctrGetDirectWrapper.ofKinds(new SJmoGetPortDetail(), new SJmoGetPortHostGroupInfo(),
				new SJmoGetPortIscsiTargetInfo(), new SJmoGetPortLunInfo()));
		return set;
	}

	@Override
	public boolean checkConstructData() {
		// Refills the table from the cache on every call; the data is never rejected.
		table.setHostGroups(getCache(SJmoGetPortHostGroupInfo.class), getCache(SJmoGetPortIscsiTargetInfo.class));
		return true;
	}

	/**
	 * アクションメニュー
	 */
	public static class ActionMenuModel extends SJctrRowActionMenuModel {

		/**
		 * コンストラクタ
		 */
		public ActionMenuModel() {
			// Each row pairs a menu key with the listener class, given by name, that handles the
			// action.
			super(new Object[][] {
				{ null, null, "ACT_CREATE_HG", null, "CREATE_HG", null, null, null, null, null,
					CreateHostGroupsListener.class.getName(), "ACT_CREATE_HG", 0, null, null },
				{ null, null, "ACT_ADD_LUN_PATH", null, "ADD_LUN_PATH", null, null, null, null, null,
					MapLunsListener.class.getName(), "ACT_ADD_LUN_PATH", 1, null, null },
				{ null, null, "ACT_LUN_PROPERTIES", null, "LUN_PROPERTIES", null, null, null, null, null,
					LunPropertiesListener.class.getName(), "ACT_LUN_PROPERTIES", 2, null, null },
			});
		}

		/** ホストグループの作成のウィザードを開く */
		public static class CreateHostGroupsListener implements SJctrItemSelectListener {
			public void selectChanged(SJctrItemSelectEvent<?> e) {
				openWizard(e, SJctrCreateHostGroupsSubWizard.class, null);
			}
		}

		/** 選んだホストグループで LUN パスの追加のウィザードを開く */
		public static class MapLunsListener implements SJctrItemSelectListener {
			public void selectChanged(SJctrItemSelectEvent<?> e) {
				// Unlike the create wizard, this one receives the current selection under the
				// SJctrMapLunsDC.KEY_SELECT_HG key.
				openWizard(e, SJctrMapLUNsSubWizard.class, selected(e, SJctrMapLunsDC.KEY_SELECT_HG));
			}
		}

		/** 選んだホストグループの LU パスで LUN のプロパティのダイアログを開く */
		public static class LunPropertiesListener implements SJctrItemSelectListener {
			public void selectChanged(SJctrItemSelectEvent<?> e) {
				SJctrDataController dc = e.getSource().getDataController();
				List<SJctrLuPathLdevIndex> paths = new ArrayList<SJctrLuPathLdevIndex>();
				// Every selected row is cast to SJctrPortHostGroupTableKey, so the table must hold
				// only that row type.
				for (Object row : ((SJctrTableDataModel) dc.getDataObjectModel(KEY_TABLE)).getSelectedRowData()) {
					SJctrPortHostGroupTableKey hg = (SJctrPortHostGroupTableKey) row;
					// The port's LUN info is matched by port index among the cached entries; a
					// port with no entry adds no paths.
					SJmoPortLunInfo luns = (SJmoPortLunInfo) SJctrLdevDetailColumn.find(dc.getCache(SJmoGetPortLunInfo.class), hg.getPortIndex());
					for (SJmoPortLunDetail lun : luns == null ? new ArrayList<SJmoPortLunDetail>() : luns.getAlHostGroupLun(hg.getNumber())) {
						// Each LUN of that host group becomes one path built from its LDKC, CU and
						// LDEV numbers plus port and host group. For example, two selected host
						// groups with three and one LUNs give four paths.
						paths.add(new SJctrLuPathLdevIndex(lun.getLdevIndex().getSLdkc(), lun.getLdevIndex().getSCu(),
								lun.getLdevIndex().getSLdev(), lun.getSPort(), lun.getSHostGroup()));
					}
				}
				// The dialog opens even when no path was found, then with an empty list under
				// KEY_SELECT.
				openDialog(e, SJctrLunInfoPropertyDC.class, Collections.<String, List<?>>singletonMap(SJctrLunInfoPropertyDC.KEY_SELECT, paths));
			}
		}
	}
}
