/*
 * Wires the remote command device page and its confirm page into a sub wizard. On apply, it hands
 * the cached confirm data to SJctrAssignRCmdDevAC.
 */
package lanvivan.sn2.controller.wizard.replication.remote.assignrcmddevs;

import lanvivan.sn2.controller.com.SJctrApplyController;
import lanvivan.sn2.controller.wizard.replication.com.SJctrRcSubWizard;

/**
 * リモートコマンドデバイスの割り当てのサブウィザード（実行コントローラ SJctrAssignRCmdDevAC）
 */
public class SJctrAssignRCmdDevSubWizard extends SJctrRcSubWizard {

	public SJctrAssignRCmdDevSubWizard() {
		super(SJctrAssignRCmdDevDC.class, SJctrAssignRCmdDevConfirmDC.class, SJctrAssignRCmdDevConfirmData.class, "ASSIGN_RCMD_DEVS");
	}

	@Override
	protected SJctrApplyController createAC(Object data) {
		SJctrAssignRCmdDevAC ac = new SJctrAssignRCmdDevAC();
		// The data object is cast to SJctrAssignRCmdDevConfirmData, the class this wizard
		// registers as its confirm data.
		ac.setApplyData((SJctrAssignRCmdDevConfirmData) data);
		return ac;
	}
}
