package lanvivan.sn2.controller.wizard.replication.remote.createjournals;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;

/**
 * ジャーナルの作成のサブウィザード
 */
public class SJctrCreateJournalsSubWizard extends SJctrSubWizard {

	@Override
	public Class<?>[] getClassList() {
		return new Class<?>[] { SJctrCreateJournalsDC.class };
	}

	@Override
	public Class<?> getConfirmClass() {
		return SJctrCreateJournalsConfirmDC.class;
	}

	@Override
	public SJctrGuidance getTaskNameGuidance() {
		return new SJctrGuidance("COMMON", "CREATE_JOURNALS");
	}

	@Override
	public void constructConfirmData(SJctrWizardWindowDC wizard) {
		List<?> list = wizard.getProxy().getCache(SJctrCreateJournalsConfirmData.class);
		if (list == null || list.isEmpty()) {
			SJctrLogUty.warn(getClass().getSimpleName(), "constructConfirmData", "confirm data not found");
			return;
		}
		wizard.addConfirmData(new SJctrCreateJournalsAC("URcreateJournals", ((SJctrCreateJournalsConfirmData) list.get(0)).getJournals()),
				wizard.getOwner().getRelatedDispData(SJctrCreateJournalsConfirmDC.class));
	}
}
