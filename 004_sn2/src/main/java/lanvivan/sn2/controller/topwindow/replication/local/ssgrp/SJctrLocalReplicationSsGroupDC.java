package lanvivan.sn2.controller.topwindow.replication.local.ssgrp;

import lanvivan.sn2.controller.com.SJctrDataController;

/**
 * ローカルレプリケーションのスナップショットグループの DC<br>
 * 初版ではサブシステムツリーの行がクラス名を持つだけで、画面のモデルは無い。
 */
public class SJctrLocalReplicationSsGroupDC extends SJctrDataController {

	/**
	 * コンストラクタ
	 */
	public SJctrLocalReplicationSsGroupDC() {
		super(0);
	}
}
