package lanvivan.sn2.controller.wizard.replication.remote.createpairs;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;

/**
 * リモートペアの作成のサブウィザード（ページ SJctrCreatePairsDC、確認画面 SJctrCreatePairsConfirmDC）
 */
public class SJctrCreatePairsSubWizard extends SJctrSubWizard {

	@Override
	public Class<?>[] getClassList() {
		return new Class<?>[] { SJctrCreatePairsDC.class };
	}

	@Override
	public Class<?> getConfirmClass() {
		return SJctrCreatePairsConfirmDC.class;
	}

	@Override
	public SJctrGuidance getTaskNameGuidance() {
		return new SJctrGuidance("COMMON", "CREATE_TC_PAIR");
	}

	@Override
	public void constructConfirmData(SJctrWizardWindowDC wizard) {
		List<?> list = wizard.getProxy().getCache(SJctrCreatePairsConfirmData.class);
		if (list == null || list.isEmpty()) {
			SJctrLogUty.warn(getClass().getSimpleName(), "constructConfirmData", "confirm data not found");
			return;
		}
		wizard.addConfirmData(new SJctrCreatePairsAC((SJctrCreatePairsConfirmData) list.get(0)),
				wizard.getOwner().getRelatedDispData(SJctrCreatePairsConfirmDC.class));
	}
}
