package lanvivan.sn2.controller.wizard.replication.local.splitpairs;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.controller.wizard.replication.com.SJctrReplicationDataMacro;
import lanvivan.sn2.controller.wizard.replication.com.SJctrTiPairListDC;
import lanvivan.sn2.controller.wizard.replication.com.SJctrTiPairOperationAC;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;

/**
 * TIペアの分割ウィザード（リスナが確かめたペア "KEY_SELECTED_SVOL" のスナップショットを取る）
 */
public class SJctrSplitPairsSubWizardForTi extends SJctrSubWizard {

	/** サブウィザード名 */
	public static final String TITLE = "SPLIT_PAIR";

	@Override
	public Class<?>[] getClassList() {
		return new Class<?>[] {SJctrTiPairListDC.class};
	}

	@Override
	public Class<?> getConfirmClass() {
		return SJctrSplitPairsConfirmDC.class;
	}

	@Override
	public SJctrGuidance getTaskNameGuidance() {
		return new SJctrGuidance("COMMON", TITLE);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void constructConfirmData(SJctrWizardWindowDC wizard) {
		List<SJmoLocalReplicationPairVolInfo> pairs = (List<SJmoLocalReplicationPairVolInfo>) wizard.getCache(SJctrTiPairListDC.KEY_SELECTED_SVOL);
		wizard.addConfirmData(new SJctrTiPairOperationAC(SJctrReplicationDataMacro.TI_CMD_SPLIT, (short) 0, pairs),
				wizard.getOwner().getRelatedDispData(getConfirmClass()));
	}
}
