/*
 * Makes the HDP LDEV creation sub-wizard a single input page followed by the base confirmation
 * screen, titled with the CREATE_LDEV guidance.
 */
package lanvivan.sn2.controller.wizard.cvs.createldevs.hdp;

import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.cntl.SJctrCreateLDEVsBaseConfirmDC;

/**
 * HDP の LDEV 作成のサブウィザード（プールの画面のメニュー）<br>
 * ページ（SJctrCreateLDEVsHdpDC）で作る LDEV を加え、確認画面（SJctrCreateLDEVsBaseConfirmDC）に示す。
 * LDEV を作る要求は初版に無いため、実行コントローラは無い（確認画面の完了は無効）。
 */
public class SJctrCreateLDEVsHdpSubWizard extends SJctrSubWizard {

	@Override
	public Class<?>[] getClassList() {
		return new Class<?>[] { SJctrCreateLDEVsHdpDC.class };
	}

	@Override
	public Class<?> getConfirmClass() {
		return SJctrCreateLDEVsBaseConfirmDC.class;
	}

	@Override
	public SJctrGuidance getTaskNameGuidance() {
		return new SJctrGuidance("COMMON", "CREATE_LDEV");
	}

	@Override
	public void constructConfirmData(SJctrWizardWindowDC wizard) {
		// Registers, as confirm data under a null key, whatever display data the wizard's owner
		// holds for the confirm screen class.
		wizard.addConfirmData(null, wizard.getOwner().getRelatedDispData(SJctrCreateLDEVsBaseConfirmDC.class));
	}
}
