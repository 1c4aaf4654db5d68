/*
 * Controller for the external paths tab. It registers the shared external storage summary, the
 * external path table and its action menu under the keys that the screen reads.
 */
package lanvivan.sn2.controller.topwindow.exstorage.path;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.topwindow.exstorage.SJctrExsSummaryModel;

/**
 * 外部ストレージの画面の「外部パス」タブの DC<br>
 * 外部ストレージのサマリ "COM_SUMMARY"（SJctrExsSummaryModel）、外部パスの表 "COM_TABLE" とそのアクションメニューを持つ。
 */
public class SJctrExsExtPathsDC extends SJctrDataController {

	/** サマリのキー */
	public static final String KEY_SUMMARY = "COM_SUMMARY";

	/**
	 * コンストラクタ
	 */
	public SJctrExsExtPathsDC() {
		super(2562);
		addDataObjectModel(KEY_SUMMARY, new SJctrExsSummaryModel());
		addDataObjectModel("COM_TABLE", new SJctrExsExtPathsTableModel());
		addDataObjectModel("COM_ACTION_MENU", new SJctrExsExtPathsActionMenuModel());
	}
}
