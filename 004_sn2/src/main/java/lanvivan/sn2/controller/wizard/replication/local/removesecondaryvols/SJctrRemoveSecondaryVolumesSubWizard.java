/*
 * Assembles the remove-secondary-volumes wizard from one page and its confirm screen. It names
 * KEY_REMOVE_PAIRS as the cache key that holds the pairs and TI_CMD_REMOVE_SVOL as the command.
 * The page fills that key in checkEndData, and the confirm screen reads it.
 */
package lanvivan.sn2.controller.wizard.replication.local.removesecondaryvols;

import lanvivan.sn2.controller.wizard.replication.com.SJctrReplicationDataMacro;
import lanvivan.sn2.controller.wizard.replication.com.SJctrTiPairSubWizard;

/**
 * 2次ボリュームを外すウィザード（選んだ TI の P-VOL またはスナップショットグループの、S-VOL のあるペアから S-VOL を外す）
 */
public class SJctrRemoveSecondaryVolumesSubWizard extends SJctrTiPairSubWizard {

	/** サブウィザード名 */
	public static final String TITLE = "REMOVE_SECONDARY_VOL";

	/** S-VOL を外すペアのキャッシュのキー */
	public static final String KEY_REMOVE_PAIRS = "REMOVE_SVOL_PAIRS";

	/**
	 * コンストラクタ
	 */
	public SJctrRemoveSecondaryVolumesSubWizard() {
		super(new Class<?>[] {SJctrRemoveSecondaryVolumesDC.class}, SJctrRemoveSecondaryVolumesConfirmDC.class, TITLE,
				KEY_REMOVE_PAIRS, SJctrReplicationDataMacro.TI_CMD_REMOVE_SVOL);
	}
}
