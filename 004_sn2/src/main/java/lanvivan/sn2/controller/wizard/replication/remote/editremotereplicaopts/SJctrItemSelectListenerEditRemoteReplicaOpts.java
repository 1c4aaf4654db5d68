/*
 * Menu item listener that only names the remote replica options sub wizard class, which the base
 * listener opens.
 */
package lanvivan.sn2.controller.wizard.replication.remote.editremotereplicaopts;

import lanvivan.sn2.controller.wizard.replication.com.SJctrItemSelectListenerRcWizard;

/**
 * リモートレプリカのオプションの編集のウィザードを開く（メニュー項目のリスナ）
 */
public class SJctrItemSelectListenerEditRemoteReplicaOpts extends SJctrItemSelectListenerRcWizard {

	@Override
	protected Class<?> getSubWizardClass() {
		return SJctrEditRemoteReplicaOptsSubWizard.class;
	}
}
