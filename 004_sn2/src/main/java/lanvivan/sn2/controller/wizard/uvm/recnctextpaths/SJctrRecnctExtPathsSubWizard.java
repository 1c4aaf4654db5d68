/*
 * Wires the reconnect-external-paths wizard, reusing the disconnect wizard's confirm page and its
 * confirm-data helper with the reconnect request.
 */
package lanvivan.sn2.controller.wizard.uvm.recnctextpaths;

import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.controller.wizard.uvm.discnctextpaths.SJctrDiscnctExtPathsConfirmDC;
import lanvivan.sn2.controller.wizard.uvm.discnctextpaths.SJctrDiscnctExtPathsSubWizard;
import lanvivan.sn2.controller.wizard.uvm.discnctextpaths.SJctrMainteExtPathsAC;

/**
 * 外部パスの再結線のサブウィザード<br>
 * 開く画面は選択した物理パス（SJmoExdPhysicalPathInfo）を RECNCT_EXT_PATHS_DATA に、物理パスを表示した表を
 * "COM_TABLE" に置く。確認データは切断と同じなので確認画面は SJctrDiscnctExtPathsConfirmDC、実行は
 * SJctrMainteExtPathsAC（再結線）。
 */
public class SJctrRecnctExtPathsSubWizard extends SJctrSubWizard {

	/** キャッシュのキー：選択した物理パス */
	public static final String RECNCT_EXT_PATHS_DATA = "RECNCT_EXT_PATHS_DATA";

	@Override
	public Class<?>[] getClassList() {
		return new Class<?>[] {SJctrRecnctExtPathsDC.class};
	}

	@Override
	public Class<?> getConfirmClass() {
		// The confirm data has the same class as for disconnect, so the disconnect confirm DC
		// displays it.
		return SJctrDiscnctExtPathsConfirmDC.class;
	}

	@Override
	public SJctrGuidance getTaskNameGuidance() {
		return new SJctrGuidance("UVM", SJctrRecnctExtPathsDC.TITLE);
	}

	@Override
	public void constructConfirmData(SJctrWizardWindowDC wizard) {
		// Only REQ_RECONNECT differs from the disconnect wizard. The helper reads the same cache
		// key and logs and adds nothing if the data is missing. Otherwise it adds
		// SJctrMainteExtPathsAC with the cached paths.
		SJctrDiscnctExtPathsSubWizard.addConfirmData(wizard, SJctrMainteExtPathsAC.REQ_RECONNECT, getConfirmClass());
	}
}
