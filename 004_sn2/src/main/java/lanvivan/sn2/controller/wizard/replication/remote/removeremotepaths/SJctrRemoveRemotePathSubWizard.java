package lanvivan.sn2.controller.wizard.replication.remote.removeremotepaths;

import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.wizard.replication.remote.addremoteconn.SJctrAddRemoteConnectionAC;
import lanvivan.sn2.controller.wizard.replication.remote.addremoteconn.SJctrAddRemoteConnectionConfirmData;
import lanvivan.sn2.controller.wizard.replication.remote.addremoteconn.SJctrAddRemoteConnectionSubWizard;

/**
 * リモートパスの削除のサブウィザード（ページ SJctrRemoveRemotePathDC、要求 RCdeleteRemotePaths）
 */
public class SJctrRemoveRemotePathSubWizard extends SJctrAddRemoteConnectionSubWizard {

	@Override
	public Class<?>[] getClassList() {
		return new Class<?>[] { SJctrRemoveRemotePathDC.class };
	}

	@Override
	public Class<?> getConfirmClass() {
		return SJctrRemoveRemotePathConfirmDC.class;
	}

	@Override
	public SJctrGuidance getTaskNameGuidance() {
		return new SJctrGuidance("COMMON", "REMOVE_REMOTE_PATHS");
	}

	@Override
	protected Class<? extends SJctrAddRemoteConnectionConfirmData> getConfirmDataClass() {
		return SJctrRemoveRemotePathConfirmData.class;
	}

	@Override
	protected SJctrAddRemoteConnectionAC createAC(SJctrAddRemoteConnectionConfirmData data) {
		return new SJctrAddRemoteConnectionAC("RCdeleteRemotePaths", data.getRCUInfo().get(0),
				((SJctrRemoveRemotePathConfirmData) data).getRmvRCUPathInfo());
	}
}
