/*
 * Menu item listener whose only job is to name the create-pairs sub wizard class, which the base
 * listener opens.
 */
package lanvivan.sn2.controller.wizard.replication.remote.createpairs;

import lanvivan.sn2.controller.wizard.replication.com.SJctrItemSelectListenerRcWizard;

/**
 * リモートペアの作成のウィザードを開く（TC ペアのアクションメニューの項目のリスナ）
 */
public class SJctrItemSelectListenerCreatePairs extends SJctrItemSelectListenerRcWizard {

	@Override
	protected Class<?> getSubWizardClass() {
		return SJctrCreatePairsSubWizard.class;
	}
}
