/*
 * Sub wizard for editing remote replica options. It gives the base class the edit page, the
 * confirm page, the confirm data class and the guidance key, and it wraps the confirmed data in
 * SJctrEditRemoteReplicaOptsAC.
 */
package lanvivan.sn2.controller.wizard.replication.remote.editremotereplicaopts;

import lanvivan.sn2.controller.com.SJctrApplyController;
import lanvivan.sn2.controller.wizard.replication.com.SJctrRcSubWizard;

/**
 * リモートレプリカのオプションの編集のサブウィザード
 */
public class SJctrEditRemoteReplicaOptsSubWizard extends SJctrRcSubWizard {

	public SJctrEditRemoteReplicaOptsSubWizard() {
		super(SJctrEditRemoteReplicaOptsDC.class, SJctrEditRemoteReplicaOptsConfirmDC.class, SJctrEditRemoteReplicaOptsConfirmData.class, "EDIT_REMOTE_REPLICA_OPTS");
	}

	@Override
	protected SJctrApplyController createAC(Object data) {
		return new SJctrEditRemoteReplicaOptsAC((SJctrEditRemoteReplicaOptsConfirmData) data);
	}
}
