package lanvivan.sn2.controller.wizard.replication.remote.addremotepaths;

import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.wizard.replication.remote.addremoteconn.SJctrAddRemoteConnectionAC;
import lanvivan.sn2.controller.wizard.replication.remote.addremoteconn.SJctrAddRemoteConnectionConfirmData;
import lanvivan.sn2.controller.wizard.replication.remote.addremoteconn.SJctrAddRemoteConnectionSubWizard;

/**
 * リモートパスの追加のサブウィザード（ページ SJctrAddRemotePathDC、要求 RCaddRemotePaths）
 */
public class SJctrAddRemotePathSubWizard extends SJctrAddRemoteConnectionSubWizard {

	@Override
	public Class<?>[] getClassList() {
		return new Class<?>[] { SJctrAddRemotePathDC.class };
	}

	@Override
	public Class<?> getConfirmClass() {
		return SJctrAddRemotePathConfirmDC.class;
	}

	@Override
	public SJctrGuidance getTaskNameGuidance() {
		return new SJctrGuidance("COMMON", "ADD_REMOTE_PATHS");
	}

	@Override
	protected Class<? extends SJctrAddRemoteConnectionConfirmData> getConfirmDataClass() {
		return SJctrAddRemotePathConfirmData.class;
	}

	@Override
	protected SJctrAddRemoteConnectionAC createAC(SJctrAddRemoteConnectionConfirmData data) {
		return new SJctrAddRemoteConnectionAC("RCaddRemotePaths", data.getRCUInfo().get(0),
				((SJctrAddRemotePathConfirmData) data).getAddRCUPathInfo());
	}
}
