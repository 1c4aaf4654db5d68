package lanvivan.sn2.controller.wizard.replication.remote.removeremotepaths;

import lanvivan.sn2.controller.wizard.replication.remote.addremotepaths.SJctrItemSelectListenerAddRemotePaths;

/**
 * リモートパスの削除のウィザードを開く（接続の表 COM_TABLE で選んだ接続を渡す）
 */
public class SJctrItemSelectListenerRemoveRemotePaths extends SJctrItemSelectListenerAddRemotePaths {

	@Override
	protected Class<?> getSubWizardClass() {
		return SJctrRemoveRemotePathSubWizard.class;
	}
}
