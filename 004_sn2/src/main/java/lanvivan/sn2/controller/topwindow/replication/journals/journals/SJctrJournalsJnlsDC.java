/*
 * Sets up the journal list screen with its journal table and a two-action menu for creating
 * journals and assigning journal volumes.
 */
package lanvivan.sn2.controller.topwindow.replication.journals.journals;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.model.SJctrRowActionMenuModel;
import lanvivan.sn2.controller.wizard.replication.remote.assignjournalvols.SJctrItemSelectListenerAssignJournalVols;
import lanvivan.sn2.controller.wizard.replication.remote.createjournals.SJctrItemSelectListenerCreateJournals;

/**
 * ジャーナルの一覧の画面の DC（サブシステムツリーの「ジャーナル」、直接起動 "V35-1"）<br>
 * ジャーナルの表 "COM_TABLE"（SJctrJournalsJnlsTopTableModel）と、ジャーナルの作成、
 * ジャーナルボリュームの割り当て（選んだジャーナル1つ）のアクションメニュー "COM_ACTION_MENU" を持つ。
 */
public class SJctrJournalsJnlsDC extends SJctrDataController {

	/** 表のキー */
	public static final String KEY_TABLE = "COM_TABLE";

	/**
	 * コンストラクタ
	 */
	public SJctrJournalsJnlsDC() {
		super(8961);
		addDataObjectModel(KEY_TABLE, new SJctrJournalsJnlsTopTableModel());
		// Both rows carry the default authorization class by name and the listener class for the
		// action; the assign row has 2 in the integer slot where the create row has 0.
		addDataObjectModel("COM_ACTION_MENU", new SJctrRowActionMenuModel(new Object[][] {
			{ null, null, "ACT_CREATE_JOURNALS", null, "CREATE_JOURNALS", null, null, null, null,
				"lanvivan.sn2.controller.com.SJctrDefaultAuthorize", SJctrItemSelectListenerCreateJournals.class.getName(),
				"ACT_CREATE_JOURNALS", 0, null, null },
			{ null, null, "ACT_ASSIGN_JOURNAL_VOLS", null, "ASSIGN_JOURNAL_VOLS", null, null, null, null,
				"lanvivan.sn2.controller.com.SJctrDefaultAuthorize", SJctrItemSelectListenerAssignJournalVols.class.getName(),
				"ACT_ASSIGN_JOURNAL_VOLS", 2, null, null },
		}));
	}
}
