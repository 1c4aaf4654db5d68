/*
 * Wizard page that lists the pairs cached under KEY_SELECTED_SVOL in a split-pairs table
 * registered as COM_TABLE, with a footer model. Its title comes from the current sub-wizard's task
 * name guidance. KEY_SELECTED_SVOL and KEY_TABLE are shared with the confirmation page, so both
 * pages show the same list.
 */
package lanvivan.sn2.controller.wizard.replication.com;

import java.util.List;

import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.replication.local.splitpairs.SJctrSplitPairsTableModel;

/**
 * TIペアの操作（分割、再同期）のウィザードのページ（開いた画面のリスナが確かめたペア "KEY_SELECTED_SVOL" の表 "COM_TABLE"）
 */
public class SJctrTiPairListDC extends SJctrWizardDataController {

	/** 画面ID */
	public static final int DISP_ID = 0x01101521;

	/** 操作するペアのキャッシュのキー */
	public static final String KEY_SELECTED_SVOL = "KEY_SELECTED_SVOL";

	/** 表のキー */
	public static final String KEY_TABLE = "COM_TABLE";

	/** 表 */
	private final SJctrSplitPairsTableModel table = new SJctrSplitPairsTableModel();

	/**
	 * コンストラクタ
	 */
	public SJctrTiPairListDC() {
		super(DISP_ID);
		addDataObjectModel(KEY_TABLE, table);
		addDataObjectModel(KEY_FOOTER, new SJctrFooterDataModel());
	}

	@Override
	public String getDispName() {
		return getWizardWindow().getSubWizard().getTaskNameGuidance().getText();
	}

	@Override
	public boolean checkConstructData() {
		// The list is whatever the opening screen put in the cache, and it is passed to the table
		// unchanged.
		List<?> pairs = getCache(KEY_SELECTED_SVOL);
		table.setPairList(pairs);
		return true;
	}
}
