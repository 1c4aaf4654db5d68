/*
 * Sub wizard with no pages and no confirm screen. It supplies only a task name guidance built from
 * "COMMON" and "DELETE_PG", and its confirm step does nothing.
 */
package lanvivan.sn2.controller.wizard.arraygroup.deletepgs;

import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;

/**
 * パリティグループ削除のサブウィザード（直接起動の表が名前を持つだけで、ページと実行は無い。どのメニューもこのウィザードを開かない）
 */
public class SJctrDeletePGsSubWizard extends SJctrSubWizard {

	@Override
	public Class<?>[] getClassList() {
		return new Class<?>[0];
	}

	@Override
	public Class<?> getConfirmClass() {
		return null;
	}

	@Override
	public SJctrGuidance getTaskNameGuidance() {
		return new SJctrGuidance("COMMON", "DELETE_PG");
	}

	@Override
	public void constructConfirmData(SJctrWizardWindowDC wizard) {
	}
}
