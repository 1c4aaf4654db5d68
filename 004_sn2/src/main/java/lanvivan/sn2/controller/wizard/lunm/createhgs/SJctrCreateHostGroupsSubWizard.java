/*
 * Describes the host group creation sub-wizard to its window: one page class, one confirm class
 * and the task-name guidance. constructConfirmData gives the window the owner's related display
 * data for the confirm page, with a null first argument.
 */
package lanvivan.sn2.controller.wizard.lunm.createhgs;

import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;

/**
 * ホストグループ作成のサブウィザード<br>
 * ページ（SJctrCreateHostGroupDC）で作るホストグループを選び、確認画面（SJctrCreateHostGroupConfirmDC）に示す。
 * ホストグループを作る要求は初版に無いため、実行コントローラは無い（確認画面の完了は無効）。
 */
public class SJctrCreateHostGroupsSubWizard extends SJctrSubWizard {

	@Override
	public Class<?>[] getClassList() {
		return new Class<?>[] { SJctrCreateHostGroupDC.class };
	}

	@Override
	public Class<?> getConfirmClass() {
		return SJctrCreateHostGroupConfirmDC.class;
	}

	@Override
	public SJctrGuidance getTaskNameGuidance() {
		return new SJctrGuidance("COMMON", "CREATE_HG");
	}

	@Override
	public void constructConfirmData(SJctrWizardWindowDC wizard) {
		// The confirm data is whatever the owner holds for SJctrCreateHostGroupConfirmDC.
		wizard.addConfirmData(null, wizard.getOwner().getRelatedDispData(SJctrCreateHostGroupConfirmDC.class));
	}
}
