/*
 * Describes the pool creation sub-wizard to the wizard framework. It has a single page
 * (SJctrCreatePoolsDC) and no confirmation class. The task name comes from the COMMON guidance key
 * CREATE_PL. It also lists the model kinds the wizard asks for. Because getConfirmClass returns
 * null, constructConfirmData has nothing to build and is left empty.
 */
package lanvivan.sn2.controller.wizard.pool.createpools;

import java.util.Set;

import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPgDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPgScatteredInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolVolDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;

/**
 * プール作成のサブウィザード（プールの画面のメニュー）<br>
 * ページはプールボリュームの選択を示す1枚（SJctrCreatePoolsDC）で、確認と実行は無い。
 */
public class SJctrCreatePoolsSubWizard extends SJctrSubWizard {

	@Override
	public Class<?>[] getClassList() {
		return new Class<?>[] { SJctrCreatePoolsDC.class };
	}

	@Override
	public Class<?> getConfirmClass() {
		return null;
	}

	@Override
	public SJctrGuidance getTaskNameGuidance() {
		return new SJctrGuidance("COMMON", "CREATE_PL");
	}

	@Override
	public void constructConfirmData(SJctrWizardWindowDC wizard) {
	}

	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect() {
		// Physical device, parity group, scattered parity group, LDEV, pool volume and resource
		// group kinds are wrapped together into one set by SJctrGetDirectWrapper.ofKinds.
		return SJctrGetDirectWrapper.ofKinds(new SJmoGetPdevDetail(), new SJmoGetPgDetail(), new SJmoGetPgScatteredInfo(),
				new SJmoGetLdevDetail(), new SJmoGetPoolVolDetail(), new SJmoGetRSGgetAllRsgs());
	}
}
