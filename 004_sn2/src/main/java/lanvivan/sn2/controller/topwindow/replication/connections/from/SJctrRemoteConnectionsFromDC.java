/*
 * Sets up the connection-source tab of the remote connections screen, which holds only the remote
 * connection summary under KEY_SUMMARY.
 */
package lanvivan.sn2.controller.topwindow.replication.connections.from;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.topwindow.replication.connections.SJctrRemoteConnectionsSummaryModel;

/**
 * リモート接続の画面の「接続元」タブの DC<br>
 * リモート接続のサマリ "COM_SUMMARY"（SJctrRemoteConnectionsSummaryModel）を持つ。
 */
public class SJctrRemoteConnectionsFromDC extends SJctrDataController {

	/** サマリのキー */
	public static final String KEY_SUMMARY = "COM_SUMMARY";

	/**
	 * コンストラクタ
	 */
	public SJctrRemoteConnectionsFromDC() {
		super(9218);
		// Each tab builds its own summary model instance.
		addDataObjectModel(KEY_SUMMARY, new SJctrRemoteConnectionsSummaryModel());
	}
}
