/*
 * Sets up the TI pair creation sub-wizard: the P-VOL selection page, then the secondary volume
 * selection page, then the confirmation page. The pairs to create are kept under KEY_CREATE_PAIRS
 * and sent with the TI create command kind.
 */
package lanvivan.sn2.controller.wizard.replication.local.createtipairs;

import lanvivan.sn2.controller.wizard.replication.com.SJctrReplicationDataMacro;
import lanvivan.sn2.controller.wizard.replication.com.SJctrTiPairSubWizard;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.selectsecondaryvols.SJctrSelectSecondaryVolsDC;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.selectpvol.SJctrSelectPVolDC;

/**
 * TIペア作成ウィザード（P-VOL の選択、S-VOL の選択、確認）
 */
public class SJctrCreateTIPairsSubWizard extends SJctrTiPairSubWizard {

	/** サブウィザード名 */
	public static final String TITLE = "CREATE_TI_PAIR";

	/** P-VOL の選択で選んだ P-VOL（SJctrCreateTIPairInfo）のキャッシュのキー */
	public static final String KEY_SELECTED_PVOLS = "CREATE_TI_PVOLS";

	/** 作成するペア（SJctrCreatePairInfo）のキャッシュのキー */
	public static final String KEY_CREATE_PAIRS = "CREATE_TI_PAIRS";

	/**
	 * コンストラクタ
	 */
	public SJctrCreateTIPairsSubWizard() {
		// The page classes are listed in display order, and the confirm page is passed separately.
		super(new Class<?>[] {SJctrSelectPVolDC.class, SJctrSelectSecondaryVolsDC.class}, SJctrCreateTIPairsConfirmDC.class, TITLE,
				KEY_CREATE_PAIRS, SJctrReplicationDataMacro.TI_CMD_CREATE);
	}
}
