package lanvivan.sn2.controller.wizard.arraygroup.createpgs;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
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

	@Override
	public void constructConfirmData(SJctrWizardWindowDC wizard) {
	}

	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect() {
		Set<SJctrGetDirectWrapper> set = new HashSet<SJctrGetDirectWrapper>();
		for (SJmoGetKind_IF kind : new SJmoGetKind_IF[] { new SJmoGetPdevDetail(), new SJmoGetPgDetail(), new SJmoGetPgScatteredInfo(),
				new SJmoGetPgEncryptionInfo(), new SJmoGetClprInfo() }) {
			set.add(new SJctrGetDirectWrapper(new SJmoGetDirect(kind, null, new ArrayList<SJmoSearchTerm_IF>())));
		}
		return set;
	}
}
