package lanvivan.sn2.controller.wizard.replication.local.operatepairs;

import lanvivan.sn2.controller.com.SJctrDefaultAuthorize;

/**
 * スナップショットペアの操作の権限（スナップショットグループのアクションメニューが読み込む）<br>
 * この機能の画面はこのプログラムに無いため、項目は無効。
 */
public class SJctrOperatePairsAuthorize extends SJctrDefaultAuthorize {

	@Override
	protected boolean isEnableResource() {
		return false;
	}
}
