/*
 * Controller for the pool list screen. It registers a pool table and the pool action menu, whose
 * items notify POOL_NOTIFY_STATE values. initListener attaches handlers for three of those states:
 * two open the create pools and create LDEVs (HDP) sub-wizards, and one opens the tier properties
 * dialog for the first selected pool. The table shows each pool's ID, and its name from a
 * separately fetched name list, or "?" when no name matches.
 */
package lanvivan.sn2.controller.topwindow.pool;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.com.column.SJctrLdevDetailColumn;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.SJctrCreateLDEVsHdpSubWizard;
import lanvivan.sn2.controller.wizard.pbtsm.com.SJctrPbTsmUtility;
import lanvivan.sn2.controller.wizard.pbtsm.tierproperty.SJctrTierPropertiesDC;
import lanvivan.sn2.controller.wizard.pool.createpools.SJctrCreatePoolsSubWizard;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolNameInfo;
import lanvivan.sn2.model.data.group.SJmoPoolIndex;
import lanvivan.sn2.model.data.group.SJmoPoolNameInfo;

/**
 * プールの一覧の画面の DC（サブシステムツリーの「プール」、直接起動 "V9-1"）<br>
 * プールの表 "COM_TABLE" とアクションメニュー "COM_ACTION_MENU"（SJctrPoolsActionMenuModel）を持つ。
 * プール作成、LDEV 作成（HDP）、階層プロパティの状態にリスナを登録する（他の状態のウィザードはこのプログラムに無い）。
 */
public class SJctrPoolsDC extends SJctrDataController {

	/** 画面ID */
	public static final int DISP_ID = 2305;

	/** 表のキー */
	public static final String KEY_TABLE = "COM_TABLE";

	/** アクションメニューのキー */
	public static final String KEY_ACTION_MENU = "COM_ACTION_MENU";

	/**
	 * アクションメニューの項目が通知する状態
	 */
	public enum POOL_NOTIFY_STATE implements SJctrNotifyState {
		MAKE_CREATEPOOLS,
		MAKE_CREATELDEVS,
		MAKE_EXPANDPOOL,
		MAKE_DELETEPOOLS,
		MAKE_RESTOREPOOLS,
		MAKE_EDITPOOLS,
		MAKE_MONITORPOOLS,
		MAKE_STOPMONITORINGPOOLS,
		MAKE_RELOCATEPOOL,
		MAKE_STOPRELOCATINGPOOLS,
		MAKE_COMPLETESIM,
		MAKE_TIERPROPERTIES,
		MAKE_VIEWPOOLMANAGEMENTSTATUS;
	}

	/**
	 * コンストラクタ
	 */
	public SJctrPoolsDC() {
		super(DISP_ID);
		addDataObjectModel(KEY_TABLE, new PoolsTableModel());
		addDataObjectModel(KEY_ACTION_MENU, new SJctrPoolsActionMenuModel());
		initListener();
	}

	/**
	 * メニューの項目が通知する状態のリスナを登録する（ウィザード、ダイアログの表示を依頼する）
	 */
	private void initListener() {
		// Each handler builds the wizard or dialog and queues it with addUpdateDisp, and the
		// create wizards get null parameters.
		addMessageEventListener(POOL_NOTIFY_STATE.MAKE_CREATEPOOLS,
				(me, model) -> addUpdateDisp(createWizard(SJctrCreatePoolsSubWizard.class, null)));
		addMessageEventListener(POOL_NOTIFY_STATE.MAKE_CREATELDEVS,
				(me, model) -> addUpdateDisp(createWizard(SJctrCreateLDEVsHdpSubWizard.class, null)));
		addMessageEventListener(POOL_NOTIFY_STATE.MAKE_TIERPROPERTIES, (me, model) -> {
			// The selection is read when the message arrives, not when the menu was built.
			List<Object> selected = ((SJctrTableDataModel) getDataObjectModel(KEY_TABLE)).getSelectedRowData();
			// With no row selected, the handler only logs the fact and opens no dialog.
			if (selected.isEmpty()) {
				getLogUty().putlog("initListener", "not selected");
				return;
			}
			// The parameter map holds lists, so both values are wrapped as single-element lists.
			Map<String, List<?>> params = new HashMap<String, List<?>>();
			params.put(SJctrPbTsmUtility.KEY_AGENCY_SCREEN_ID, Collections.singletonList(DISP_ID));
			// Only the first selected row is passed; for example, if pools 3 and 7 are selected in
			// that order, the dialog opens for pool 3 only.
			params.put(SJctrPbTsmUtility.KEY_POOL_INDEX, Collections.singletonList(selected.get(0)));
			addUpdateDisp(createDialog(SJctrTierPropertiesDC.class, params));
		});
	}

	/**
	 * プールの表（行は SJmoPoolDetail。プール ID、プール名）
	 */
	static class PoolsTableModel extends SJctrTableDataModel {

		@Override
		protected void initTable() {
			addColumn(new SJctrColumn("COM_COL_POOLID") {
				@Override
				public String toDispString(List<?> dataList) {
					return Integer.toString(((SJmoPoolIndex) dataList.get(0)).getPoolId());
				}

				@Override
				public int getSortType() {
					return 1;
				}
			});
			addColumn(new SJctrColumn("COM_COL_POOLNAME") {
				@Override
				public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
					List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
					list.add(SJmoGetPoolNameInfo.class);
					return list;
				}

				@Override
				public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
					List<Object> list = new ArrayList<Object>();
					// find may return null when no name entry matches the row, and the list then
					// holds a single null element.
					list.add(SJctrLdevDetailColumn.find(modelData.get(SJmoGetPoolNameInfo.class), index));
					return list;
				}

				@Override
				public String toDispString(List<?> dataList) {
					// A null match is shown as "?" instead of throwing.
					return dataList.get(0) == null ? "?" : ((SJmoPoolNameInfo) dataList.get(0)).getStrPoolName();
				}
			});
			setPrimaryColumn("COM_COL_POOLID");
			// Rows are the list stored for SJmoGetPoolDetail, and each row is read as an
			// SJmoPoolIndex by the ID column.
			setPrimaryClass(SJmoGetPoolDetail.class);
		}
	}
}
