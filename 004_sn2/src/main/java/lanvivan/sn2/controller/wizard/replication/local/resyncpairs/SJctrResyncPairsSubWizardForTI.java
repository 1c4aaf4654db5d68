/*
 * Assembles the TI pair resync wizard from the shared TI pair list page and its confirm screen,
 * taking the pairs from KEY_SELECTED_SVOL and using the TI_CMD_RESYNC command. The split wizard
 * uses the same page and key but has its own confirm screen and uses TI_CMD_SPLIT.
 */
package lanvivan.sn2.controller.wizard.replication.local.resyncpairs;

import lanvivan.sn2.controller.wizard.replication.com.SJctrReplicationDataMacro;
import lanvivan.sn2.controller.wizard.replication.com.SJctrTiPairListConfirmDC;
import lanvivan.sn2.controller.wizard.replication.com.SJctrTiPairListDC;
import lanvivan.sn2.controller.wizard.replication.com.SJctrTiPairSubWizard;

/**
 * TIペアの再同期ウィザード（リスナが確かめたペア "KEY_SELECTED_SVOL" を再同期する）
 */
public class SJctrResyncPairsSubWizardForTI extends SJctrTiPairSubWizard {

	/** サブウィザード名 */
	public static final String TITLE = "RESYNC_PAIRS";

	/**
	 * コンストラクタ
	 */
	public SJctrResyncPairsSubWizardForTI() {
		super(new Class<?>[] {SJctrTiPairListDC.class}, SJctrTiPairListConfirmDC.class, TITLE,
				SJctrTiPairListDC.KEY_SELECTED_SVOL, SJctrReplicationDataMacro.TI_CMD_RESYNC);
	}
}
