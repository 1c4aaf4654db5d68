/*
 * Tells the common wizard-opening listener to open the remote path removal sub wizard and to store
 * the selection under the literal key "KEY_REMOTE_SELECTED_CONNECTION".
 */
package lanvivan.sn2.controller.wizard.replication.remote.removeremotepaths;

import lanvivan.sn2.controller.wizard.replication.com.SJctrItemSelectListenerRcWizard;

/**
 * リモートパスの削除のウィザードを開く（接続の表で選んだ接続を KEY_REMOTE_SELECTED_CONNECTION に渡す）
 */
public class SJctrItemSelectListenerRemoveRemotePaths extends SJctrItemSelectListenerRcWizard {

	@Override
	protected Class<?> getSubWizardClass() {
		return SJctrRemoveRemotePathSubWizard.class;
	}

	@Override
	protected String getSelectionKey() {
		return "KEY_REMOTE_SELECTED_CONNECTION";
	}
}
