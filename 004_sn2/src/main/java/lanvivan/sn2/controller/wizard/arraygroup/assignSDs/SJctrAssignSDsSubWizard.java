/*
 * Sub wizard for assigning spare drives. It has no pages and no confirmation class, and it adds no
 * confirmation data; it defines only its task name guidance, COMMON and ASSIGN_SDS.
 */
package lanvivan.sn2.controller.wizard.arraygroup.assignSDs;

import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;

/**
 * スペアドライブ割り当てのサブウィザード（直接起動の表が名前を持つだけで、ページと実行は無い。どのメニューもこのウィザードを開かない）
 */
public class SJctrAssignSDsSubWizard extends SJctrSubWizard {

	@Override
	public Class<?>[] getClassList() {
		return new Class<?>[0];
	}

	@Override
	public Class<?> getConfirmClass() {
		// A null confirmation class keeps the finish button disabled through
		// SJctrWizardDataController.updateFooter.
		return null;
	}

	@Override
	public SJctrGuidance getTaskNameGuidance() {
		return new SJctrGuidance("COMMON", "ASSIGN_SDS");
	}

	@Override
	public void constructConfirmData(SJctrWizardWindowDC wizard) {
	}
}
