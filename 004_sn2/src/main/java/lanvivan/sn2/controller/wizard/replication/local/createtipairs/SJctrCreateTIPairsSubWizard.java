package lanvivan.sn2.controller.wizard.replication.local.createtipairs;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.controller.wizard.replication.com.SJctrReplicationDataMacro;
import lanvivan.sn2.controller.wizard.replication.com.SJctrTiPairOperationAC;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrCreatePairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.selectsecondaryvols.SJctrSelectSecondaryVolsDC;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.selectpvol.SJctrSelectPVolDC;

/**
 * TIペア作成ウィザード（P-VOL の選択、S-VOL の選択、確認）
 */
public class SJctrCreateTIPairsSubWizard extends SJctrSubWizard {

	/** サブウィザード名 */
	public static final String TITLE = "CREATE_TI_PAIR";

	/** P-VOL の選択で選んだ P-VOL（SJctrCreateTIPairInfo）のキャッシュのキー */
	public static final String KEY_SELECTED_PVOLS = "CREATE_TI_PVOLS";

	/** 作成するペア（SJctrCreatePairInfo）のキャッシュのキー */
	public static final String KEY_CREATE_PAIRS = "CREATE_TI_PAIRS";

	@Override
	public Class<?>[] getClassList() {
		return new Class<?>[] {SJctrSelectPVolDC.class, SJctrSelectSecondaryVolsDC.class};
	}

	@Override
	public Class<?> getConfirmClass() {
		return SJctrCreateTIPairsConfirmDC.class;
	}

	@Override
	public SJctrGuidance getTaskNameGuidance() {
		return new SJctrGuidance("COMMON", TITLE);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void constructConfirmData(SJctrWizardWindowDC wizard) {
		List<SJctrCreatePairInfo> pairs = (List<SJctrCreatePairInfo>) wizard.getCache(KEY_CREATE_PAIRS);
		wizard.addConfirmData(new SJctrTiPairOperationAC(SJctrReplicationDataMacro.TI_CMD_CREATE, (short) 0, pairs),
				wizard.getOwner().getRelatedDispData(getConfirmClass()));
	}
}
