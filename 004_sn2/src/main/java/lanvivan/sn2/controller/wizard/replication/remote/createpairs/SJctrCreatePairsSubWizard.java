/*
 * Sub wizard for creating remote pairs. It gives the base class the entry page, the confirm page,
 * the confirm data class and the guidance key, and it builds the apply controller from the
 * confirmed data.
 */
package lanvivan.sn2.controller.wizard.replication.remote.createpairs;

import lanvivan.sn2.controller.com.SJctrApplyController;
import lanvivan.sn2.controller.wizard.replication.com.SJctrRcSubWizard;

/**
 * リモートペアの作成のサブウィザード
 */
public class SJctrCreatePairsSubWizard extends SJctrRcSubWizard {

	public SJctrCreatePairsSubWizard() {
		super(SJctrCreatePairsDC.class, SJctrCreatePairsConfirmDC.class, SJctrCreatePairsConfirmData.class, "CREATE_TC_PAIR");
	}

	@Override
	protected SJctrApplyController createAC(Object data) {
		return new SJctrCreatePairsAC((SJctrCreatePairsConfirmData) data);
	}
}
