package lanvivan.sn2.controller.wizard.replication.local.viewpairsyncrate;

import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;

/**
 * ペアの一致率の表示のメニュー項目のリスナ<br>
 * この機能の画面はこのプログラムに無いため、ログに残すだけ（項目は権限 SJctrViewPairSyncRateDialogAuthorize が無効にする）。
 */
public class SJctrItemSelectListenerViewPairSyncRateFromSSGroup implements SJctrItemSelectListener {

	@Override
	public void selectChanged(SJctrItemSelectEvent<?> event) {
		SJctrLogUty.warn(getClass().getSimpleName(), "selectChanged", "not in this program");
	}
}
