package lanvivan.sn2.controller.wizard.replication.local.deletepairs;

import lanvivan.sn2.controller.com.SJctrDefaultAuthorize;

/**
 * スナップショットペアの削除の権限（スナップショットグループのアクションメニューが読み込む）<br>
 * この機能の画面はこのプログラムに無いため、項目は無効。
 */
public class SJctrDeletePairsAuthorize extends SJctrDefaultAuthorize {

	@Override
	protected boolean isEnableResource() {
		return false;
	}
}
