package lanvivan.sn2.controller.wizard.replication.local.viewpairsyncrate;

import lanvivan.sn2.controller.com.SJctrDefaultAuthorize;

/**
 * ペアの一致率の表示の権限（スナップショットグループのアクションメニューが読み込む）<br>
 * この機能の画面はこのプログラムに無いため、項目は無効。
 */
public class SJctrViewPairSyncRateDialogAuthorize extends SJctrDefaultAuthorize {

	@Override
	protected boolean isEnableResource() {
		return false;
	}
}
