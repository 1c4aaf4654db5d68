/*
 * Assembles the add-remote-paths wizard and reuses the add-connection apply controller with the
 * request name RCaddRemotePaths.
 */
package lanvivan.sn2.controller.wizard.replication.remote.addremotepaths;

import lanvivan.sn2.controller.com.SJctrApplyController;
import lanvivan.sn2.controller.wizard.replication.com.SJctrRcSubWizard;
import lanvivan.sn2.controller.wizard.replication.remote.addremoteconn.SJctrAddRemoteConnectionAC;

/**
 * リモートパスの追加のサブウィザード（要求 RCaddRemotePaths、加えるパス）
 */
public class SJctrAddRemotePathSubWizard extends SJctrRcSubWizard {

	public SJctrAddRemotePathSubWizard() {
		super(SJctrAddRemotePathDC.class, SJctrAddRemotePathConfirmDC.class, SJctrAddRemotePathConfirmData.class, "ADD_REMOTE_PATHS");
	}

	@Override
	protected SJctrApplyController createAC(Object data) {
		SJctrAddRemotePathConfirmData confirm = (SJctrAddRemotePathConfirmData) data;
		// The first connection supplies the connection fields, but only the paths listed for
		// adding are sent, not the connection's full path list.
		return new SJctrAddRemoteConnectionAC("RCaddRemotePaths", confirm.getRCUInfo().get(0), confirm.getAddRCUPathInfo());
	}
}
