/*
 * Wires the disconnect-external-paths wizard and provides addConfirmData, which the reconnect
 * wizard reuses with its own request name. Both wizards read the same cached
 * SJctrMainteExtPathsConfirmData and build an SJctrMainteExtPathsAC from its physical paths, so
 * only the request name differs.
 */
package lanvivan.sn2.controller.wizard.uvm.discnctextpaths;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;

/**
 * 外部パスの切断のサブウィザード<br>
 * 開く画面は選択した物理パス（SJmoExdPhysicalPathInfo）を DISCNCT_EXT_PATHS_DATA に、物理パスを表示した表を
 * "COM_TABLE" に置く。確認画面は SJctrDiscnctExtPathsConfirmDC、実行は SJctrMainteExtPathsAC（切断）。
 */
public class SJctrDiscnctExtPathsSubWizard extends SJctrSubWizard {

	/** キャッシュのキー：選択した物理パス */
	public static final String DISCNCT_EXT_PATHS_DATA = "DISCNCT_EXT_PATHS_DATA";

	@Override
	public Class<?>[] getClassList() {
		return new Class<?>[] {SJctrDiscnctExtPathsDC.class};
	}

	@Override
	public Class<?> getConfirmClass() {
		return SJctrDiscnctExtPathsConfirmDC.class;
	}

	@Override
	public SJctrGuidance getTaskNameGuidance() {
		return new SJctrGuidance("UVM", SJctrDiscnctExtPathsDC.TITLE);
	}

	@Override
	public void constructConfirmData(SJctrWizardWindowDC wizard) {
		addConfirmData(wizard, SJctrMainteExtPathsAC.REQ_DISCONNECT, getConfirmClass());
	}

	/**
	 * 確認データの物理パスの実行コントローラと確認画面をウィザード画面に加える（確認データが無い場合はログだけ）
	 * @param wizard		ウィザード画面
	 * @param requestName	要求の名前
	 * @param confirmClass	確認画面の DC のクラス
	 */
	public static void addConfirmData(SJctrWizardWindowDC wizard, String requestName, Class<?> confirmClass) {
		// The cache is read through the wizard's proxy under SJctrMainteExtPathsConfirmData.class.
		List<?> confirmDataList = wizard.getProxy().getCache(SJctrMainteExtPathsConfirmData.class);
		if (confirmDataList == null || confirmDataList.isEmpty()) {
			// A missing or empty cache only logs a warning tagged constructConfirmData, and no
			// apply controller is added.
			SJctrLogUty.warn(SJctrDiscnctExtPathsSubWizard.class.getSimpleName(), "constructConfirmData", "confirmData not found");
			return;
		}
		SJctrMainteExtPathsConfirmData confirmData = (SJctrMainteExtPathsConfirmData) confirmDataList.get(0);
		// The controller receives the confirm data's own path list, so it sends the paths in
		// whatever order that list holds. Only the first cached entry is used.
		wizard.addConfirmData(new SJctrMainteExtPathsAC(requestName, confirmData.getExdPhysicalPathInfo()),
				wizard.getOwner().getRelatedDispData(confirmClass));
	}
}
