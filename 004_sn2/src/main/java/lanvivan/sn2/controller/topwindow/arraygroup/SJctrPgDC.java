/*
 * Builds the parity group screen: a table filled from parity group details and an action menu
 * whose two entries open the parity group creation wizard and the copy-back mode edit wizard. The
 * constructor registers both models under KEY_TABLE and KEY_ACTION_MENU, and getModelDirect asks
 * for the parity group detail kind the table reads. Both listeners act only on a selection event
 * and pass a wizard class and a cache map to openWizard, which raises MAKE_WIZARD on the model
 * that sent the event; the edit listener reads the selected table rows through KEY_TABLE and
 * passes them under KEY_SELECT_PG_INDEX.
 */
package lanvivan.sn2.controller.topwindow.arraygroup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.model.SJctrRowActionMenuModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.wizard.arraygroup.createpgs.SJctrCreatePGsSubWizard;
import lanvivan.sn2.controller.wizard.arraygroup.createpgs.SJctrSelectedPGData;
import lanvivan.sn2.controller.wizard.arraygroup.editcopybackmode.SJctrEditCBMSubWizard;
import lanvivan.sn2.controller.wizard.arraygroup.editcopybackmode.model.SJctrEditCBMConfirmTableModel;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPgDetail;
import lanvivan.sn2.model.data.volume.SJmoPgDetail;
import lanvivan.sn2.model.data.volume.SJmoPgIndex;

/**
 * パリティグループの画面の DC（直接起動 V5-1）<br>
 * パリティグループの表（COM_TABLE）と、パリティグループ作成とコピーバックモード編集のウィザードを開くアクションメニュー。
 * コピーバックモード編集には選択したパリティグループをキャッシュ KEY_SELECT_PG_INDEX で渡す。
 */
public class SJctrPgDC extends SJctrDataController {

	/** 画面ID */
	public static final int DISP_ID = 0x0000100a;

	public static final String KEY_TABLE = "COM_TABLE";

	public static final String KEY_ACTION_MENU = "COM_ACTION_MENU";

	/** ウィザードのキャッシュのキー：選択したパリティグループ */
	public static final String KEY_SELECT_PG_INDEX = "KEY_SELECT_PG_INDEX";

	/**
	 * パリティグループの表（取得したパリティグループの詳細）
	 */
	public static class PgTableModel extends SJctrEditCBMConfirmTableModel {
		@SuppressWarnings("unchecked")
		@Override
		protected void setControllerData() {
			// Rows come from the data held for SJmoGetPgDetail, the kind added in getModelDirect;
			// the cast is unchecked, so that data must hold SJmoPgDetail objects.
			setRows((List<SJmoPgDetail>) getBasicDataList(SJmoGetPgDetail.class));
		}
	}

	/**
	 * アクションメニュー
	 */
	public static class ActionMenuModel extends SJctrRowActionMenuModel {
		/**
		 * Each row has 15 elements in the layout SJctrMenuNodeData reads: 2 logical path, 4 label
		 * key, 9 authorize class (null, so no restriction), 10 listener class, 11 action ID, 12
		 * selection rule (0 for creation, 1 so copy-back edit wants at least one row), 14 flags
		 * (null).
		 */
		private static final Object[][] menuData = {
			{ null, null, "ACT_CREATEPG", null, "CREATE_PG", null, null, null, null, null,
					CreatePGsSelectListener.class.getName(), "ACT_CREATEPG", 0, null, null },
			{ null, null, "ACT_EDIT_COPYBACKMODE", null, "EDIT_CBM", null, null, null, null, null,
					EditCBMSelectListener.class.getName(), "ACT_EDIT_COPYBACKMODE", 1, null, null },
		};

		/**
		 * コンストラクタ
		 */
		public ActionMenuModel() {
			super(menuData);
		}
	}

	/**
	 * パリティグループ作成のウィザードを開く
	 */
	public static class CreatePGsSelectListener implements SJctrItemSelectListener {
		public void selectChanged(SJctrItemSelectEvent<?> e) {
			if (e.isSelect()) {
				// Creation gets an empty cache map.
				openWizard(e.getSource(), SJctrCreatePGsSubWizard.class, new HashMap<String, List<?>>());
			}
		}
	}

	/**
	 * 選択したパリティグループでコピーバックモード編集のウィザードを開く
	 */
	public static class EditCBMSelectListener implements SJctrItemSelectListener {
		public void selectChanged(SJctrItemSelectEvent<?> e) {
			if (!e.isSelect()) {
				return;
			}
			// The table is fetched by key from the controller of the model that fired the event,
			// so the listener depends on KEY_TABLE being registered in the constructor.
			SJctrTableDataModel table = (SJctrTableDataModel) e.getSource().getDataController().getDataObjectModel(KEY_TABLE);
			List<SJmoPgIndex> selected = new ArrayList<SJmoPgIndex>();
			for (Object row : table.getSelectedRowData()) {
				// Each selected row must be an SJctrSelectedPGData; its FB4 and PG numbers become
				// one SJmoPgIndex, in the order getSelectedRowData returns them.
				SJmoPgDetail pg = ((SJctrSelectedPGData) row).getPgDetail();
				selected.add(new SJmoPgIndex(new int[] { pg.getFB4(), pg.getPG() }));
			}
			Map<String, List<?>> params = new HashMap<String, List<?>>();
			params.put(KEY_SELECT_PG_INDEX, selected);
			openWizard(e.getSource(), SJctrEditCBMSubWizard.class, params);
		}
	}

	private static void openWizard(SJctrDataObjectModel<?> source, Class<?> subWizard, Map<String, List<?>> params) {
		// The payload is a new mutable list with the wizard class first and the cache map second.
		source.fireMessageEvent(NOTIFY_STATE.MAKE_WIZARD, new ArrayList<Object>(Arrays.asList(subWizard, params)));
	}

	/**
	 * コンストラクタ
	 */
	public SJctrPgDC() {
		super(DISP_ID);
		addDataObjectModel(KEY_TABLE, new PgTableModel());
		addDataObjectModel(KEY_ACTION_MENU, new ActionMenuModel());
	}

	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect() {
		Set<SJctrGetDirectWrapper> set = super.getModelDirect();
		// Adds to the inherited set one get of parity group details with an empty search term
		// list.
		set.add(new SJctrGetDirectWrapper(new SJmoGetDirect(new SJmoGetPgDetail(), null, new ArrayList<SJmoSearchTerm_IF>())));
		return set;
	}
}
