package lanvivan.sn2.controller.wizard.replication.remote.edittcpairopts;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;

/**
 * TC ペアのオプションの編集のサブウィザード
 */
public class SJctrEditTcPairOptionsSubWizard extends SJctrSubWizard {

	@Override
	public Class<?>[] getClassList() {
		return new Class<?>[] { SJctrEditTcPairOptionsDC.class };
	}

	@Override
	public Class<?> getConfirmClass() {
		return SJctrEditTcPairOptionsConfirmDC.class;
	}

	@Override
	public SJctrGuidance getTaskNameGuidance() {
		return new SJctrGuidance("COMMON", "EDIT_PAIR_OPTION");
	}

	@Override
	public void constructConfirmData(SJctrWizardWindowDC wizard) {
		List<?> list = wizard.getProxy().getCache(SJctrEditTcPairOptionsConfirmData.class);
		if (list == null || list.isEmpty()) {
			SJctrLogUty.warn(getClass().getSimpleName(), "constructConfirmData", "confirm data not found");
			return;
		}
		wizard.addConfirmData(new SJctrEditTcPairOptionsAC((SJctrEditTcPairOptionsConfirmData) list.get(0)),
				wizard.getOwner().getRelatedDispData(SJctrEditTcPairOptionsConfirmDC.class));
	}
}
