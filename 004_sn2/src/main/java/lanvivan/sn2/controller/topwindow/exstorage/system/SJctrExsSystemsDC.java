/*
 * Controller for the external storage system tab. It registers the shared external storage
 * summary, the external volume table and its action menu under the keys that the screen reads.
 */
package lanvivan.sn2.controller.topwindow.exstorage.system;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.topwindow.exstorage.SJctrExsSummaryModel;

/**
 * 外部ストレージの画面の「外部ストレージシステム」タブの DC（直接起動 "V10-1"）<br>
 * 外部ストレージのサマリ "COM_SUMMARY"（SJctrExsSummaryModel）、外部ボリュームの表 "COM_TABLE" とそのアクションメニューを持つ。
 */
public class SJctrExsSystemsDC extends SJctrDataController {

	/** サマリのキー */
	public static final String KEY_SUMMARY = "COM_SUMMARY";

	/**
	 * コンストラクタ
	 */
	public SJctrExsSystemsDC() {
		super(2561);
		addDataObjectModel(KEY_SUMMARY, new SJctrExsSummaryModel());
		addDataObjectModel("COM_TABLE", new SJctrExsExtVolumesTableModel());
		addDataObjectModel("COM_ACTION_MENU", new SJctrExsSystemsActionMenuModel());
	}
}
