/*
 * Wires the delete-external-volumes wizard: one page (SJctrDelExtVolsDC), its confirm page, the
 * task title, and an apply controller built from the confirm data the page cached.
 */
package lanvivan.sn2.controller.wizard.uvm.delextvols;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;

/**
 * 外部ボリュームの削除のサブウィザード<br>
 * 開く画面は削除する外部ボリューム（SJmoExdVolumeInfo）を DEL_EXT_VOLS_DATA に置く。
 */
public class SJctrDelExtVolsSubWizard extends SJctrSubWizard {

	/** キャッシュのキー：削除する外部ボリューム */
	public static final String DEL_EXT_VOLS_DATA = "DEL_EXT_VOLS_DATA";

	@Override
	public Class<?>[] getClassList() {
		return new Class<?>[] {SJctrDelExtVolsDC.class};
	}

	@Override
	public Class<?> getConfirmClass() {
		return SJctrDelExtVolsConfirmDC.class;
	}

	@Override
	public SJctrGuidance getTaskNameGuidance() {
		return new SJctrGuidance("UVM", "DEL_EXT_VOLS");
	}

	@Override
	public void constructConfirmData(SJctrWizardWindowDC wizard) {
		// Only the first cached entry is used; checkEndData stores exactly one.
		List<?> confirmDataList = wizard.getProxy().getCache(SJctrDelExtVolsConfirmData.class);
		if (confirmDataList == null || confirmDataList.isEmpty()) {
			// Without confirm data no apply controller is added, so no delete request is built.
			SJctrLogUty.warn(getClass().getSimpleName(), "constructConfirmData", "confirmData not found");
			return;
		}
		wizard.addConfirmData(new SJctrDelExtVolsAC((SJctrDelExtVolsConfirmData) confirmDataList.get(0)),
				wizard.getOwner().getRelatedDispData(getConfirmClass()));
	}
}
