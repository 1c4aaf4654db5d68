/*
 * Data controller for the snapshot pair view, holding one
 * SJctrLocalReplicationSsPairsTopTableModel under COM_TABLE and no action menu.
 */
package lanvivan.sn2.controller.topwindow.replication.local.sspairs;

import lanvivan.sn2.controller.com.SJctrDataController;

/**
 * ローカルレプリケーションの画面の「スナップショットペア」の DC（サブシステムツリーの「ローカルレプリケーション」）<br>
 * スナップショットペアの表 "COM_TABLE"（SJctrLocalReplicationSsPairsTopTableModel）を持つ。
 */
public class SJctrLocalReplicationSsPairsDC extends SJctrDataController {

	/** 表のキー */
	public static final String KEY_TABLE = "COM_TABLE";

	/**
	 * コンストラクタ
	 */
	public SJctrLocalReplicationSsPairsDC() {
		super(0);
		addDataObjectModel(KEY_TABLE, new SJctrLocalReplicationSsPairsTopTableModel());
	}
}
