/*
 * Opens the add-remote-paths wizard. It overrides the selection key so that the chosen connection
 * is handed over under KEY_REMOTE_SELECTED_CONNECTION.
 */
package lanvivan.sn2.controller.wizard.replication.remote.addremotepaths;

import lanvivan.sn2.controller.wizard.replication.com.SJctrItemSelectListenerRcWizard;

/**
 * リモートパスの追加のウィザードを開く（接続の表で選んだ接続を KEY_REMOTE_SELECTED_CONNECTION に渡す）
 */
public class SJctrItemSelectListenerAddRemotePaths extends SJctrItemSelectListenerRcWizard {

	@Override
	protected Class<?> getSubWizardClass() {
		return SJctrAddRemotePathSubWizard.class;
	}

	@Override
	protected String getSelectionKey() {
		return "KEY_REMOTE_SELECTED_CONNECTION";
	}
}
