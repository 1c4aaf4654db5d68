package lanvivan.sn2.controller.wizard.replication.remote.assignjournalvols;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.controller.wizard.replication.remote.createjournals.SJctrCreateJournalsAC;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrp;

/**
 * ジャーナルボリュームの割り当てのサブウィザード（要求 URassignJournalVolumes、ボリュームは加えるもの）
 */
public class SJctrAssignJournalVolsSubWizard extends SJctrSubWizard {

	@Override
	public Class<?>[] getClassList() {
		return new Class<?>[] { SJctrAssignJournalVolsDC.class };
	}

	@Override
	public Class<?> getConfirmClass() {
		return SJctrAssignJournalVolsConfirmDC.class;
	}

	@Override
	public SJctrGuidance getTaskNameGuidance() {
		return new SJctrGuidance("COMMON", "ASSIGN_JOURNAL_VOLS");
	}

	@Override
	public void constructConfirmData(SJctrWizardWindowDC wizard) {
		List<?> list = wizard.getProxy().getCache(SJctrAssignJournalVolsConfirmData.class);
		if (list == null || list.isEmpty()) {
			SJctrLogUty.warn(getClass().getSimpleName(), "constructConfirmData", "confirm data not found");
			return;
		}
		SJctrAssignJournalVolsConfirmData data = (SJctrAssignJournalVolsConfirmData) list.get(0);
		SJmoUniversalReplicatorJnlGrp added = new SJmoUniversalReplicatorJnlGrp(data.getJournal().getIJnlGroupId(), 0, 0, 0, 0);
		added.getJnlVols().addAll(data.getAddedVols());
		List<SJmoUniversalReplicatorJnlGrp> journals = new ArrayList<SJmoUniversalReplicatorJnlGrp>();
		journals.add(added);
		wizard.addConfirmData(new SJctrCreateJournalsAC("URassignJournalVolumes", journals),
				wizard.getOwner().getRelatedDispData(SJctrAssignJournalVolsConfirmDC.class));
	}
}
