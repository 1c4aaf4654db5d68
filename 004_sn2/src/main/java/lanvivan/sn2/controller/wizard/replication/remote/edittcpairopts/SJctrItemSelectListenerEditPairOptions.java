/*
 * Tells the common wizard-opening listener to open the edit pair options sub wizard and to store
 * the selection under KEY_SELECTED_PAIRS, which is the key the edit page's checkStartData and
 * checkEndData read.
 */
package lanvivan.sn2.controller.wizard.replication.remote.edittcpairopts;

import lanvivan.sn2.controller.wizard.replication.com.SJctrItemSelectListenerRcWizard;
import lanvivan.sn2.controller.wizard.replication.remote.createpairs.SJctrCreateRemotePairConst;

/**
 * TC ペアのオプションの編集のウィザードを開く（ペアの表で選んだペアを KEY_SELECTED_PAIRS に渡す）
 */
public class SJctrItemSelectListenerEditPairOptions extends SJctrItemSelectListenerRcWizard {

	@Override
	protected Class<?> getSubWizardClass() {
		return SJctrEditTcPairOptionsSubWizard.class;
	}

	@Override
	protected String getSelectionKey() {
		return SJctrCreateRemotePairConst.KEY_SELECTED_PAIRS;
	}
}
