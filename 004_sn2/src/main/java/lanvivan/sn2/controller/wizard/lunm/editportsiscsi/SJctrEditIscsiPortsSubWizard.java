/*
 * Sub-wizard for editing iSCSI ports: it has one page, SJctrEditIscsiPortsDC, no confirm class and
 * an empty constructConfirmData. Its request set builds a new set holding only port attribute
 * info, instead of adding to a base set.
 */
package lanvivan.sn2.controller.wizard.lunm.editportsiscsi;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortAttributeInfo;

/**
 * ポートの編集（iSCSI）のサブウィザード（ポートの画面のメニューから、選ばれたポートを SJctrEditPortsSelectData で受ける）<br>
 * ページ（SJctrEditIscsiPortsDC）は選ばれたポートの設定を確認の表で示す。設定を変える要求は初版に無いため、確認と実行は無い。
 */
public class SJctrEditIscsiPortsSubWizard extends SJctrSubWizard {

	@Override
	public Class<?>[] getClassList() {
		return new Class<?>[] { SJctrEditIscsiPortsDC.class };
	}

	@Override
	public Class<?> getConfirmClass() {
		// A null confirm class means this wizard has no confirm page.
		return null;
	}

	@Override
	public SJctrGuidance getTaskNameGuidance() {
		return new SJctrGuidance("COMMON", "EDIT_PORT");
	}

	@Override
	public void constructConfirmData(SJctrWizardWindowDC wizard) {
	}

	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect() {
		Set<SJctrGetDirectWrapper> set = new HashSet<SJctrGetDirectWrapper>();
		// One request for port attributes with a null second argument and an empty list of search
		// terms.
		set.add(new SJctrGetDirectWrapper(new SJmoGetDirect(new SJmoGetPortAttributeInfo(), null, new ArrayList<SJmoSearchTerm_IF>())));
		return set;
	}
}
