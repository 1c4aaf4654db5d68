/*
 * Declares a sub-wizard with an empty page list and SJctrInterruptVerificationTaskConfirmDC as its
 * confirm screen. constructConfirmData adds no confirm data.
 */
package lanvivan.sn2.controller.wizard.cvs.interruptverificationtask;

import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;

/**
 * 検証タスクの中断のサブウィザード（LDEV 作成の定数が名前を持つだけで、ページと実行は無い。どのメニューも開かない）
 */
public class SJctrInterruptVerificationTaskSubWizard extends SJctrSubWizard {

	@Override
	public Class<?>[] getClassList() {
		return new Class<?>[0];
	}

	@Override
	public Class<?> getConfirmClass() {
		return SJctrInterruptVerificationTaskConfirmDC.class;
	}

	@Override
	public SJctrGuidance getTaskNameGuidance() {
		return new SJctrGuidance("COMMON", "INTERRUPT_VERIFICATION_TASK");
	}

	@Override
	public void constructConfirmData(SJctrWizardWindowDC wizard) {
	}
}
