/*
 * Opens the assign journal volumes sub wizard and names KEY_SELECTED_JNL as the selection key,
 * which is the key the page's checkConstructData reads the journal from.
 */
package lanvivan.sn2.controller.wizard.replication.remote.assignjournalvols;

import lanvivan.sn2.controller.wizard.replication.com.SJctrItemSelectListenerRcWizard;

/**
 * ジャーナルボリュームの割り当てのウィザードを開く（ジャーナルの表で選んだジャーナルを KEY_SELECTED_JNL に渡す）
 */
public class SJctrItemSelectListenerAssignJournalVols extends SJctrItemSelectListenerRcWizard {

	@Override
	protected Class<?> getSubWizardClass() {
		return SJctrAssignJournalVolsSubWizard.class;
	}

	@Override
	protected String getSelectionKey() {
		return "KEY_SELECTED_JNL";
	}
}
