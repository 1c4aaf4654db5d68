/*
 * Wires the assign journal volumes page and its confirm page into a sub wizard. On apply, it turns
 * the cached confirm data into a create journals request named URassignJournalVolumes.
 */
package lanvivan.sn2.controller.wizard.replication.remote.assignjournalvols;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrApplyController;
import lanvivan.sn2.controller.wizard.replication.com.SJctrRcSubWizard;
import lanvivan.sn2.controller.wizard.replication.remote.createjournals.SJctrCreateJournalsAC;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrp;

/**
 * ジャーナルボリュームの割り当てのサブウィザード（要求 URassignJournalVolumes、ボリュームは加えるもの）
 */
public class SJctrAssignJournalVolsSubWizard extends SJctrRcSubWizard {

	public SJctrAssignJournalVolsSubWizard() {
		super(SJctrAssignJournalVolsDC.class, SJctrAssignJournalVolsConfirmDC.class, SJctrAssignJournalVolsConfirmData.class, "ASSIGN_JOURNAL_VOLS");
	}

	@Override
	protected SJctrApplyController createAC(Object data) {
		SJctrAssignJournalVolsConfirmData confirm = (SJctrAssignJournalVolsConfirmData) data;
		// A new journal object carries only the ID and the added volumes, so the request lists
		// just the volumes to add and none that the journal already has. The other constructor
		// values are 0.
		SJmoUniversalReplicatorJnlGrp added = new SJmoUniversalReplicatorJnlGrp(confirm.getJournal().getIJnlGroupId(), 0, 0, 0, 0);
		added.getJnlVols().addAll(confirm.getAddedVols());
		List<SJmoUniversalReplicatorJnlGrp> journals = new ArrayList<SJmoUniversalReplicatorJnlGrp>();
		journals.add(added);
		return new SJctrCreateJournalsAC("URassignJournalVolumes", journals);
	}
}
