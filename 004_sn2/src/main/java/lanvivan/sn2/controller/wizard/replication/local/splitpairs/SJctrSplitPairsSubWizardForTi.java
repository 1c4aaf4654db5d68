/*
 * Assembles the TI pair split wizard from the shared pair list page and the split confirm screen.
 * It acts on the pairs the split listener caches under KEY_SELECTED_SVOL and uses the TI_CMD_SPLIT
 * command.
 */
package lanvivan.sn2.controller.wizard.replication.local.splitpairs;

import lanvivan.sn2.controller.wizard.replication.com.SJctrReplicationDataMacro;
import lanvivan.sn2.controller.wizard.replication.com.SJctrTiPairListDC;
import lanvivan.sn2.controller.wizard.replication.com.SJctrTiPairSubWizard;

/**
 * TIペアの分割ウィザード（リスナが確かめたペア "KEY_SELECTED_SVOL" のスナップショットを取る）
 */
public class SJctrSplitPairsSubWizardForTi extends SJctrTiPairSubWizard {

	/** サブウィザード名 */
	public static final String TITLE = "SPLIT_PAIR";

	/**
	 * コンストラクタ
	 */
	public SJctrSplitPairsSubWizardForTi() {
		super(new Class<?>[] {SJctrTiPairListDC.class}, SJctrSplitPairsConfirmDC.class, TITLE,
				SJctrTiPairListDC.KEY_SELECTED_SVOL, SJctrReplicationDataMacro.TI_CMD_SPLIT);
	}
}
