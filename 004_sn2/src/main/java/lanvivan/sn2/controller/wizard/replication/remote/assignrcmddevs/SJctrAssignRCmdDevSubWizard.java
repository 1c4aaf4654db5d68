package lanvivan.sn2.controller.wizard.replication.remote.assignrcmddevs;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;

/**
 * リモートコマンドデバイスの割り当てのサブウィザード（ページ SJctrAssignRCmdDevDC、実行コントローラ
 * SJctrAssignRCmdDevAC）
 */
public class SJctrAssignRCmdDevSubWizard extends SJctrSubWizard {

	@Override
	public Class<?>[] getClassList() {
		return new Class<?>[] { SJctrAssignRCmdDevDC.class };
	}

	@Override
	public Class<?> getConfirmClass() {
		return SJctrAssignRCmdDevConfirmDC.class;
	}

	@Override
	public SJctrGuidance getTaskNameGuidance() {
		return new SJctrGuidance("COMMON", "ASSIGN_RCMD_DEVS");
	}

	@Override
	public void constructConfirmData(SJctrWizardWindowDC wizard) {
		List<?> list = wizard.getProxy().getCache(SJctrAssignRCmdDevConfirmData.class);
		if (list == null || list.isEmpty()) {
			SJctrLogUty.warn(getClass().getSimpleName(), "constructConfirmData", "confirm data not found");
			return;
		}
		SJctrAssignRCmdDevAC ac = new SJctrAssignRCmdDevAC();
		ac.setApplyData((SJctrAssignRCmdDevConfirmData) list.get(0));
		wizard.addConfirmData(ac, wizard.getOwner().getRelatedDispData(SJctrAssignRCmdDevConfirmDC.class));
	}
}
