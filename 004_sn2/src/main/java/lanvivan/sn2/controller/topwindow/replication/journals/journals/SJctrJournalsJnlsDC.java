package lanvivan.sn2.controller.topwindow.replication.journals.journals;

import lanvivan.sn2.controller.com.SJctrDataController;

/**
 * ジャーナルの一覧の画面の DC（サブシステムツリーの「ジャーナル」、直接起動 "V35-1"）<br>
 * ジャーナルの表 "COM_TABLE"（SJctrJournalsJnlsTopTableModel）を持つ。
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
	}
}
