/*
 * Declares a one-page wizard whose only page is SJctrCreatePGsDC, which the wizard window creates
 * after loading the five model kinds from getModelDirect. There is no confirm class and
 * constructConfirmData is empty, so finish on that page adds no confirm screen and no task is
 * queued.
 */
package lanvivan.sn2.controller.wizard.arraygroup.createpgs;

import java.util.Set;

import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.model.connector.kind.SJmoGetClprInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPgDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPgEncryptionInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPgScatteredInfo;

/**
 * パリティグループ作成のサブウィザード（直接起動 PG1-1）<br>
 * ページはドライブ種別と候補のパリティグループを示す1枚（SJctrCreatePGsDC）で、確認と実行は無い。
 */
public class SJctrCreatePGsSubWizard extends SJctrSubWizard {

	@Override
	public Class<?>[] getClassList() {
		// With a single page and pageIndex fixed at 0, hasBack and hasNext in the wizard window
		// are always false.
		return new Class<?>[] { SJctrCreatePGsDC.class };
	}

	@Override
	public Class<?> getConfirmClass() {
		return null;
	}

	@Override
	public SJctrGuidance getTaskNameGuidance() {
		return new SJctrGuidance("COMMON", "CREATE_PG");
	}

	/**
	 * Left empty, so the wizard window's finish never gets a confirm screen for this wizard.
	 */
	@Override
	public void constructConfirmData(SJctrWizardWindowDC wizard) {
	}

	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect() {
		// These kinds match the five caches that SJctrCreatePGsDC.checkConstructData reads.
		return SJctrGetDirectWrapper.ofKinds(new SJmoGetPdevDetail(), new SJmoGetPgDetail(), new SJmoGetPgScatteredInfo(),
				new SJmoGetPgEncryptionInfo(), new SJmoGetClprInfo());
	}
}
