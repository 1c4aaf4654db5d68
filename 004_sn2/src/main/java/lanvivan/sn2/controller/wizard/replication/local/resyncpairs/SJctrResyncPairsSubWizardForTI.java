package lanvivan.sn2.controller.wizard.replication.local.resyncpairs;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.controller.wizard.replication.com.SJctrReplicationDataMacro;
import lanvivan.sn2.controller.wizard.replication.com.SJctrTiPairListConfirmDC;
import lanvivan.sn2.controller.wizard.replication.com.SJctrTiPairListDC;
import lanvivan.sn2.controller.wizard.replication.com.SJctrTiPairOperationAC;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;

/**
 * TIペアの再同期ウィザード（リスナが確かめたペア "KEY_SELECTED_SVOL" を再同期する）
 */
public class SJctrResyncPairsSubWizardForTI extends SJctrSubWizard {

	/** サブウィザード名 */
	public static final String TITLE = "RESYNC_PAIRS";

	@Override
	public Class<?>[] getClassList() {
		return new Class<?>[] {SJctrTiPairListDC.class};
	}

	@Override
	public Class<?> getConfirmClass() {
		return SJctrTiPairListConfirmDC.class;
	}

	@Override
	public SJctrGuidance getTaskNameGuidance() {
		return new SJctrGuidance("COMMON", TITLE);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void constructConfirmData(SJctrWizardWindowDC wizard) {
		List<SJmoLocalReplicationPairVolInfo> pairs = (List<SJmoLocalReplicationPairVolInfo>) wizard.getCache(SJctrTiPairListDC.KEY_SELECTED_SVOL);
		wizard.addConfirmData(new SJctrTiPairOperationAC(SJctrReplicationDataMacro.TI_CMD_RESYNC, (short) 0, pairs),
				wizard.getOwner().getRelatedDispData(getConfirmClass()));
	}
}
