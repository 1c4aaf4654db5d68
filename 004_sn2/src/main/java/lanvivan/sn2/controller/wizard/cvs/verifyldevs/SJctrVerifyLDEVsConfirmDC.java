/*
 * Builds the verification confirmation screen from the confirm data that
 * SJctrVerifyLDEVsDC.checkEndData caches under KEY_CLASS_VERIFY_LDEVS. The table lists the LDEV
 * IDs and names, and makeDataModel copies the auto-correct and error-count values into the manage
 * data before the base builds the models.
 */
package lanvivan.sn2.controller.wizard.cvs.verifyldevs;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.column.SJctrLdevIdFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrLdevNameFromLdevDetailColumn;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSMacro;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;

/**
 * LDEV の検証の確認画面の DC（確認データの LDEV の表 COM_TABLE と、自動訂正とエラーの数）
 */
public class SJctrVerifyLDEVsConfirmDC extends SJctrConfirmDataController {

	/**
	 * コンストラクタ
	 */
	public SJctrVerifyLDEVsConfirmDC() {
		super(SJctrCVSMacro.VERIFY_LDEVS_CONFIRM_DISP_ID);
		addDataObjectModel("COM_TABLE", new SJctrTableDataModel() {
			@Override
			protected void initTable() {
				addColumn(new SJctrLdevIdFromLdevDetailColumn("COM_COL_LDEVID"));
				addColumn(new SJctrLdevNameFromLdevDetailColumn("COM_COL_LDEVNAME"));
			}

			@Override
			public List<?> getBasicDataList(Class<?> cls) {
				List<?> data = getCache(SJctrCVSMacro.KEY_CLASS_VERIFY_LDEVS);
				// When no confirm data is cached, the table is empty instead of raising an error.
				return data == null || data.isEmpty() ? new ArrayList<Object>() : ((SJctrVerifyLDEVsConfirmData) data.get(0)).getLdevDetailList();
			}
		});
	}

	@Override
	public void makeDataModel() {
		List<?> data = getCache(SJctrCVSMacro.KEY_CLASS_VERIFY_LDEVS);
		if (data != null && !data.isEmpty()) {
			// Every LDEV carries the same two settings, so the first one stands for all; the list
			// is not empty because the page rejects an empty selection.
			SJctrLDEVDetail first = ((SJctrVerifyLDEVsConfirmData) data.get(0)).getLdevDetailList().get(0);
			// The flag is shown as ENABLE or DISABLE guidance text, not as true or false.
			getManageData().setData(SJctrCVSMacro.KEY_VERIFY_AUTO_CORRECT, getComUtility().getGuidance(first.getVerifyLDEVsAutoCorrect() ? "ENABLE" : "DISABLE"));
			getManageData().setData(SJctrCVSMacro.KEY_VERIFY_ERROR_NUM, first.getVerifyLDEVsNumberOfErrors());
		}
		super.makeDataModel();
	}
}
