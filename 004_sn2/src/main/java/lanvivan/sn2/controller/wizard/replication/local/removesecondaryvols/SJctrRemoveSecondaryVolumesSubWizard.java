package lanvivan.sn2.controller.wizard.replication.local.removesecondaryvols;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.controller.wizard.replication.com.SJctrReplicationDataMacro;
import lanvivan.sn2.controller.wizard.replication.com.SJctrTiPairOperationAC;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationTiPairVolInfo;

/**
 * 2次ボリュームを外すウィザード（選んだ TI の P-VOL またはスナップショットグループの、S-VOL のあるペアから S-VOL を外す）
 */
public class SJctrRemoveSecondaryVolumesSubWizard extends SJctrSubWizard {

	/** サブウィザード名 */
	public static final String TITLE = "REMOVE_SECONDARY_VOL";

	/** S-VOL を外すペアのキャッシュのキー */
	public static final String KEY_REMOVE_PAIRS = "REMOVE_SVOL_PAIRS";

	@Override
	public Class<?>[] getClassList() {
		return new Class<?>[] {SJctrRemoveSecondaryVolumesDC.class};
	}

	@Override
	public Class<?> getConfirmClass() {
		return SJctrRemoveSecondaryVolumesConfirmDC.class;
	}

	@Override
	public SJctrGuidance getTaskNameGuidance() {
		return new SJctrGuidance("COMMON", TITLE);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void constructConfirmData(SJctrWizardWindowDC wizard) {
		SJctrUserController uc = wizard.getOwner();
		List<SJmoLocalReplicationTiPairVolInfo> pairs = (List<SJmoLocalReplicationTiPairVolInfo>) wizard.getCache(KEY_REMOVE_PAIRS);
		wizard.addConfirmData(new SJctrTiPairOperationAC(SJctrReplicationDataMacro.TI_CMD_REMOVE_SVOL, (short) 0, pairs),
				uc.getRelatedDispData(getConfirmClass()));
	}
}
