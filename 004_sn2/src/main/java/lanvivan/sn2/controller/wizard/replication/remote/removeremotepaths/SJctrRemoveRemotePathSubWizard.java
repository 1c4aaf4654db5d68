/*
 * Wires the removal page, its confirm page and its confirm data into the common remote sub wizard
 * under "REMOVE_REMOTE_PATHS", and reuses the add connection apply controller with the request
 * name "RCdeleteRemotePaths".
 */
package lanvivan.sn2.controller.wizard.replication.remote.removeremotepaths;

import lanvivan.sn2.controller.com.SJctrApplyController;
import lanvivan.sn2.controller.wizard.replication.com.SJctrRcSubWizard;
import lanvivan.sn2.controller.wizard.replication.remote.addremoteconn.SJctrAddRemoteConnectionAC;

/**
 * リモートパスの削除のサブウィザード（要求 RCdeleteRemotePaths、除くパス）
 */
public class SJctrRemoveRemotePathSubWizard extends SJctrRcSubWizard {

	public SJctrRemoveRemotePathSubWizard() {
		super(SJctrRemoveRemotePathDC.class, SJctrRemoveRemotePathConfirmDC.class, SJctrRemoveRemotePathConfirmData.class, "REMOVE_REMOTE_PATHS");
	}

	@Override
	protected SJctrApplyController createAC(Object data) {
		SJctrRemoveRemotePathConfirmData confirm = (SJctrRemoveRemotePathConfirmData) data;
		// Only the first entry of getRCUInfo is used, so an empty list makes get(0) throw
		// IndexOutOfBoundsException.
		return new SJctrAddRemoteConnectionAC("RCdeleteRemotePaths", confirm.getRCUInfo().get(0), confirm.getRmvRCUPathInfo());
	}
}
