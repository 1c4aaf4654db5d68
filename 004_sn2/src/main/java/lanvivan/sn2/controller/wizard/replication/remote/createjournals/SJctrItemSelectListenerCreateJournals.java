/*
 * Opens the create journals sub wizard; unlike the assign listener, it names no selection key.
 */
package lanvivan.sn2.controller.wizard.replication.remote.createjournals;

import lanvivan.sn2.controller.wizard.replication.com.SJctrItemSelectListenerRcWizard;

/**
 * ジャーナルの作成のウィザードを開く（メニュー項目のリスナ）
 */
public class SJctrItemSelectListenerCreateJournals extends SJctrItemSelectListenerRcWizard {

	@Override
	protected Class<?> getSubWizardClass() {
		return SJctrCreateJournalsSubWizard.class;
	}
}
