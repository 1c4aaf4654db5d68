/*
 * Assembles the add-remote-connection wizard and builds its apply controller from the confirm
 * data.
 */
package lanvivan.sn2.controller.wizard.replication.remote.addremoteconn;

import lanvivan.sn2.controller.com.SJctrApplyController;
import lanvivan.sn2.controller.wizard.replication.com.SJctrRcSubWizard;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationRCUInfo;

/**
 * リモート接続の追加のサブウィザード（要求 RCaddRemoteConnection、接続のすべてのパス）
 */
public class SJctrAddRemoteConnectionSubWizard extends SJctrRcSubWizard {

	public SJctrAddRemoteConnectionSubWizard() {
		super(SJctrAddRemoteConnectionDC.class, SJctrAddRemoteConnectionConfirmDC.class, SJctrAddRemoteConnectionConfirmData.class, "ADD_REMOTE_CONN");
	}

	@Override
	protected SJctrApplyController createAC(Object data) {
		// Only the first connection in the list is sent, together with every path it holds. An
		// empty list makes get(0) throw.
		SJmoRemoteReplicationRCUInfo rcu = ((SJctrAddRemoteConnectionConfirmData) data).getRCUInfo().get(0);
		return new SJctrAddRemoteConnectionAC("RCaddRemoteConnection", rcu, rcu.getPathInfoList());
	}
}
