/*
 * Data controller for the dialog that picks pool volumes; it registers a table whose rows are LDEV
 * details, plus an OK/Cancel footer. On OK, the listener copies the dialog's own cached list of
 * already selected pool volumes and appends the rows selected in the table. It puts the merged
 * list into the parent controller's cache under the same key and then closes the dialog.
 * SJctrCreatePoolsDC reads the selection from there and passes it back the next time the dialog
 * opens.
 */
package lanvivan.sn2.controller.wizard.pool.comdialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrDialogDataController;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * プールボリューム選択のダイアログの DC<br>
 * キャッシュ KEY_SEL_POOLVOL_CAND（候補）から KEY_CLASS_SELECT_POOLVOL（選択済み）を除いた LDEV を表（COM_AVAILABLE_TABLE）に示す。
 * OK で表の選択行を開いた画面のキャッシュ KEY_CLASS_SELECT_POOLVOL に加える。
 */
public class SJctrSelectPoolVolDialogDC extends SJctrDialogDataController {

	/** 画面ID */
	public static final int DISP_ID = 0x1102301;

	/** キャッシュのキー：選択済みのプールボリューム */
	public static final String KEY_CLASS_SELECT_POOLVOL = "KEY_CLASS_SELECT_POOLVOL";

	private final SJctrAvailableTableModel available = new SJctrAvailableTableModel();

	/**
	 * コンストラクタ
	 */
	public SJctrSelectPoolVolDialogDC() {
		super(DISP_ID);
		available.setPrimaryClass(SJmoLdevDetail.class);
		addDataObjectModel("COM_AVAILABLE_TABLE", available);
		SJctrFooterDataModel footer = new SJctrFooterDataModel(SJctrFooterDataModel.BGO_OKCANCEL);
		addDataObjectModel(SJctrWizardDataController.KEY_FOOTER, footer);
		footer.getFooterButtonObject(SJctrFooterDataModel.Button.OK).addItemSelectListener(new SJctrItemSelectListener() {
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				SJctrDataController parent = getRelated().getParentDC();
				List<?> selected = getCache(KEY_CLASS_SELECT_POOLVOL);
				// Copying leaves the dialog's cached list unchanged. Rows are appended as
				// selected, without a check against entries already in the list.
				List<Object> list = selected == null ? new ArrayList<Object>() : new ArrayList<Object>(selected);
				list.addAll(available.getSelectedRowData());
				// Without a parent the selection is dropped, but the dialog still closes.
				if (parent != null) {
					parent.putCache(KEY_CLASS_SELECT_POOLVOL, list);
				}
				getOwner().close(getRelated());
			}
		});
	}

	/**
	 * キャッシュを取得する（要素の型を問わないリストで返す）
	 * @param key キー
	 * @return データ（無い場合 null）
	 */
	@SuppressWarnings("rawtypes")
	@Override
	public List getCache(Serializable key) {
		return super.getCache(key);
	}
}
