package lanvivan.sn2.controller.topwindow.replication.connections.to;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.topwindow.replication.connections.SJctrRemoteConnectionsSummaryModel;

/**
 * リモート接続の画面の「接続先（直接起動 "V36-1"）」タブの DC<br>
 * リモート接続のサマリ "COM_SUMMARY"（SJctrRemoteConnectionsSummaryModel）を持つ。
 */
public class SJctrRemoteConnectionsToDC extends SJctrDataController {

	/** サマリのキー */
	public static final String KEY_SUMMARY = "COM_SUMMARY";

	/**
	 * コンストラクタ
	 */
	public SJctrRemoteConnectionsToDC() {
		super(9217);
		addDataObjectModel(KEY_SUMMARY, new SJctrRemoteConnectionsSummaryModel());
	}
}
