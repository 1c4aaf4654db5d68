/*
 * Wires the create journals page and its confirm page into a sub wizard. On apply, it sends the
 * confirmed journals as a URcreateJournals request through SJctrCreateJournalsAC.
 */
package lanvivan.sn2.controller.wizard.replication.remote.createjournals;

import lanvivan.sn2.controller.com.SJctrApplyController;
import lanvivan.sn2.controller.wizard.replication.com.SJctrRcSubWizard;

/**
 * ジャーナルの作成のサブウィザード（要求 URcreateJournals）
 */
public class SJctrCreateJournalsSubWizard extends SJctrRcSubWizard {

	public SJctrCreateJournalsSubWizard() {
		super(SJctrCreateJournalsDC.class, SJctrCreateJournalsConfirmDC.class, SJctrCreateJournalsConfirmData.class, "CREATE_JOURNALS");
	}

	@Override
	protected SJctrApplyController createAC(Object data) {
		return new SJctrCreateJournalsAC("URcreateJournals", ((SJctrCreateJournalsConfirmData) data).getJournals());
	}
}
