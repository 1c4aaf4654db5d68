/*
 * Runs the verification input page. The table offers the fetched LDEVs whose volume type is 0, and
 * makeDataModel preselects the LDEVs cached under KEY_SELECT_LDEV_INDEX. checkEndData validates
 * the selection and error count, then caches the confirm data that SJctrVerifyLDEVsConfirmDC
 * reads.
 */
package lanvivan.sn2.controller.wizard.cvs.verifyldevs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.column.SJctrLdevIdFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrLdevNameFromLdevDetailColumn;
import lanvivan.sn2.controller.com.model.SJctrCheckBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSMacro;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * LDEV の検証のページの DC<br>
 * 基本ボリュームの表（COM_TABLE）で選んだ LDEV に、自動訂正（COM_VERIFY_AUTO_CORRECT）と検証を止めるエラーの数
 * （COM_VERIFY_ERROR_NUM、既定 0）を付けて確認データにする。選ばない場合は 205126、数でない場合は 105155。
 */
public class SJctrVerifyLDEVsDC extends SJctrWizardDataController {

	private final SJctrTableDataModel table = new SJctrTableDataModel() {
		@Override
		protected void initTable() {
			addColumn(new SJctrLdevIdFromLdevDetailColumn("COM_COL_LDEVID"));
			addColumn(new SJctrLdevNameFromLdevDetailColumn("COM_COL_LDEVNAME"));
			setPrimaryClass(SJmoGetLdevDetail.class);
		}

		@Override
		public List<?> getBasicDataList(Class<?> cls) {
			List<Object> list = new ArrayList<Object>();
			// A null list from the base gives an empty table.
			for (Object ldev : super.getBasicDataList(cls) == null ? list : super.getBasicDataList(cls)) {
				// Only volume type 0 is kept, so an LDEV of type 1 never appears.
				if (((SJmoLdevDetail) ldev).getByVolumeType() == 0) {
					list.add(ldev);
				}
			}
			return list;
		}
	};

	private final SJctrCheckBoxDataModel autoCorrect = new SJctrCheckBoxDataModel();

	private final SJctrTextBoxDataModel errorNum = new SJctrTextBoxDataModel();

	/**
	 * コンストラクタ
	 */
	public SJctrVerifyLDEVsDC() {
		super(SJctrCVSMacro.VERIFY_LDEVS_DISP_ID);
		addDataObjectModel("COM_TABLE", table);
		addDataObjectModel(SJctrCVSMacro.KEY_VERIFY_AUTO_CORRECT, autoCorrect);
		addDataObjectModel(SJctrCVSMacro.KEY_VERIFY_ERROR_NUM, errorNum);
		addDataObjectModel(KEY_FOOTER, new SJctrFooterDataModel());
		// The error count starts at "0", which passes the check in checkEndData.
		errorNum.setValue("0");
	}

	/**
	 * 表は、キャッシュの選ばれた LDEV（KEY_SELECT_LDEV_INDEX）を選んだ状態で始める
	 */
	@Override
	public void makeDataModel() {
		// Preselection is applied after the base has built the models, and only when the cache
		// holds a selection.
		super.makeDataModel();
		List<?> chosen = getCache(SJctrCVSMacro.KEY_SELECT_LDEV_INDEX);
		if (chosen != null) {
			table.setSelectedRowData(chosen);
		}
	}

	@Override
	public boolean checkEndData() {
		List<Object> rows = table.getSelectedRowData();
		if (rows.isEmpty()) {
			throw new SJctrError(SJctrCVSMacro.FUNC_ID_CVS, 22, SJctrCVSMacro.ERROR_NO_VERIFIABLE_LDEVS).createException();
		}
		// One to nine digits only: "0" and "999999999" pass and still fit an int, while "", "-1"
		// or a ten-digit value raise ERROR_NONUM.
		if (errorNum.getValue() == null || !errorNum.getValue().matches("[0-9]{1,9}")) {
			throw new SJctrError(SJctrCVSMacro.FUNC_ID_CVS, 22, SJctrCVSMacro.ERROR_NONUM).createException();
		}
		// Each selected row is wrapped with the same auto-correct flag and with the error count
		// kept as the typed text.
		List<SJctrLDEVDetail> ldevs = new ArrayList<SJctrLDEVDetail>();
		for (Object row : rows) {
			SJctrLDEVDetail ldev = new SJctrLDEVDetail();
			ldev.setDetailData((SJmoLdevDetail) row);
			ldev.setVerifyLDEVsAutoCorrect(autoCorrect.isSelect());
			ldev.setVerifyLDEVsNumberOfErrors(errorNum.getValue());
			ldevs.add(ldev);
		}
		// A single-element list is cached so that the confirm screen can read it back with get(0).
		putCache(SJctrCVSMacro.KEY_CLASS_VERIFY_LDEVS, Collections.singletonList(new SJctrVerifyLDEVsConfirmData(ldevs)));
		return true;
	}
}
