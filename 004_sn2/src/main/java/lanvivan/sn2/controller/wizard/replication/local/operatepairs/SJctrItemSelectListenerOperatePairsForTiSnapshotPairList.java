package lanvivan.sn2.controller.wizard.replication.local.operatepairs;

import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;

/**
 * スナップショットペアの操作のメニュー項目のリスナ<br>
 * この機能の画面はこのプログラムに無いため、ログに残すだけ（項目は権限 SJctrOperatePairsAuthorize が無効にする）。
 */
public class SJctrItemSelectListenerOperatePairsForTiSnapshotPairList implements SJctrItemSelectListener {

	@Override
	public void selectChanged(SJctrItemSelectEvent<?> event) {
		SJctrLogUty.warn(getClass().getSimpleName(), "selectChanged", "not in this program");
	}
}
