/*
 * Dialog that shows one parity group candidate. It is opened by the detail button in
 * SJctrCreatePGsDC and reads the candidate from the cache entry that button filled. It then hands
 * the candidate to the summary model and the drive table model.
 */
package lanvivan.sn2.controller.wizard.arraygroup.createpgs;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrDialogDataController;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.arraygroup.com.SJctrParityGroupUtility.ScatteredPgInfo;
import lanvivan.sn2.controller.wizard.arraygroup.createpgs.model.SJctrPGPropertyDriveTableModel;
import lanvivan.sn2.controller.wizard.arraygroup.createpgs.model.SJctrPGPropertySummaryModel;
import lanvivan.sn2.model.data.volume.SJmoDriveBoxInfo;

/**
 * パリティグループの候補のプロパティ画面の DC<br>
 * キャッシュ KEY_PG_CANDIDATE の候補をサマリ（COM_SUMMARY）とドライブの表（COM_TABLE）に示す。
 * ドライブボックスの情報は構成から取れないため、ドライブボックスの種別は「-」になる。
 */
public class SJctrPGPropertyDC extends SJctrDialogDataController {

	/** 画面ID */
	public static final int DISP_ID = 0x1101012;

	private final SJctrPGPropertySummaryModel summary = new SJctrPGPropertySummaryModel();

	private final SJctrPGPropertyDriveTableModel table = new SJctrPGPropertyDriveTableModel();

	/**
	 * コンストラクタ
	 */
	public SJctrPGPropertyDC() {
		super(DISP_ID);
		addDataObjectModel("COM_SUMMARY", summary);
		addDataObjectModel("COM_TABLE", table);
		addDataObjectModel(SJctrWizardDataController.KEY_FOOTER, new SJctrFooterDataModel(SJctrFooterDataModel.BGO_CLOSE));
	}

	@Override
	public boolean checkConstructData() {
		// Reads the one-element list that SJctrCreatePGsDC.openProperty stored under
		// KEY_PG_CANDIDATE.
		List<?> cache = getCache(SJctrCreatePGsDC.KEY_PG_CANDIDATE);
		// A missing or empty entry is logged, and the method returns false without filling either
		// model.
		if (cache == null || cache.isEmpty()) {
			logUty.putlog("checkConstructData", "no candidate");
			return false;
		}
		// Only element 0 is used; the opener stores exactly one candidate.
		ScatteredPgInfo candidate = (ScatteredPgInfo) cache.get(0);
		summary.refreshData(candidate);
		table.setupPdevData(new ArrayList<SJmoDriveBoxInfo>(), candidate);
		return true;
	}
}
