/*
 * Sets up the journal volumes screen for one journal, with a journal summary and a journal volume
 * table. Its base class needs a chosen journal before the screen starts.
 */
package lanvivan.sn2.controller.topwindow.replication.journals.journalvols;

import lanvivan.sn2.controller.topwindow.replication.journals.SJctrJnlInfoSelectDC;
import lanvivan.sn2.controller.topwindow.replication.journals.journals.SJctrJournalsJnlSummaryModel;

/**
 * ジャーナルのジャーナルボリュームの画面の DC（サブシステムツリーのジャーナルの項目）<br>
 * ジャーナルのサマリ "COM_SUMMARY"（SJctrJournalsJnlSummaryModel）とジャーナルボリュームの表 "COM_TABLE"
 * （SJctrJnlsJnlVolsTopTableModel）を持つ。
 */
public class SJctrJnlsJnlVolsDC extends SJctrJnlInfoSelectDC {

	/** サマリのキー */
	public static final String KEY_SUMMARY = "COM_SUMMARY";

	/** 表のキー */
	public static final String KEY_TABLE = "COM_TABLE";

	/**
	 * コンストラクタ
	 */
	public SJctrJnlsJnlVolsDC() {
		super(0);
		addDataObjectModel(KEY_SUMMARY, new SJctrJournalsJnlSummaryModel());
		addDataObjectModel(KEY_TABLE, new SJctrJnlsJnlVolsTopTableModel());
	}
}
