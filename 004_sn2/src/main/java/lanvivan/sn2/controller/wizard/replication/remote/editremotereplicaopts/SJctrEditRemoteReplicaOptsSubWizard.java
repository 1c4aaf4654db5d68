package lanvivan.sn2.controller.wizard.replication.remote.editremotereplicaopts;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;

/**
 * リモートレプリカのオプションの編集のサブウィザード
 */
public class SJctrEditRemoteReplicaOptsSubWizard extends SJctrSubWizard {

	@Override
	public Class<?>[] getClassList() {
		return new Class<?>[] { SJctrEditRemoteReplicaOptsDC.class };
	}

	@Override
	public Class<?> getConfirmClass() {
		return SJctrEditRemoteReplicaOptsConfirmDC.class;
	}

	@Override
	public SJctrGuidance getTaskNameGuidance() {
		return new SJctrGuidance("COMMON", "EDIT_REMOTE_REPLICA_OPTS");
	}

	@Override
	public void constructConfirmData(SJctrWizardWindowDC wizard) {
		List<?> list = wizard.getProxy().getCache(SJctrEditRemoteReplicaOptsConfirmData.class);
		if (list == null || list.isEmpty()) {
			SJctrLogUty.warn(getClass().getSimpleName(), "constructConfirmData", "confirm data not found");
			return;
		}
		wizard.addConfirmData(new SJctrEditRemoteReplicaOptsAC((SJctrEditRemoteReplicaOptsConfirmData) list.get(0)),
				wizard.getOwner().getRelatedDispData(SJctrEditRemoteReplicaOptsConfirmDC.class));
	}
}
