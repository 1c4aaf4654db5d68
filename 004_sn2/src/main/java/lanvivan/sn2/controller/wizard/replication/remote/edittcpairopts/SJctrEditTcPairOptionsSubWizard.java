/*
 * Wires the pair-option edit page, its confirm page and the confirm data class into the common
 * remote sub wizard under the "EDIT_PAIR_OPTION" guidance key, and builds the apply controller
 * from the confirm data.
 */
package lanvivan.sn2.controller.wizard.replication.remote.edittcpairopts;

import lanvivan.sn2.controller.com.SJctrApplyController;
import lanvivan.sn2.controller.wizard.replication.com.SJctrRcSubWizard;

/**
 * TC ペアのオプションの編集のサブウィザード
 */
public class SJctrEditTcPairOptionsSubWizard extends SJctrRcSubWizard {

	public SJctrEditTcPairOptionsSubWizard() {
		super(SJctrEditTcPairOptionsDC.class, SJctrEditTcPairOptionsConfirmDC.class, SJctrEditTcPairOptionsConfirmData.class, "EDIT_PAIR_OPTION");
	}

	@Override
	protected SJctrApplyController createAC(Object data) {
		// The cast expects the confirm data class named in the constructor.
		return new SJctrEditTcPairOptionsAC((SJctrEditTcPairOptionsConfirmData) data);
	}
}
