/*
 * Handles the stop-shrinking-pools message for the pool volumes screen by writing the event's
 * state to the screen controller's log; no wizard is opened and no model is changed.
 */
package lanvivan.sn2.controller.topwindow.pool.poolvol;

import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;

/**
 * MAKE_STOPSHRINKINGPOOLS の処理<br>
 * この操作のウィザードはこのプログラムに無いため、ログに残すだけ（メニューの項目は権限クラスが無く無効）。
 */
public class SJctrPoolVolumesEventStopShrinkingPools implements SJctrMessageEventListener {

	/** プールボリューム画面の DC */
	private final SJctrPoolVolumesDC dataCtr;

	/**
	 * コンストラクタ
	 * @param dataCtr プールボリューム画面の DC
	 */
	public SJctrPoolVolumesEventStopShrinkingPools(SJctrPoolVolumesDC dataCtr) {
		this.dataCtr = dataCtr;
	}

	@Override
	public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
		// The event state in the line shows which request arrived; nothing is written to dstModel.
		dataCtr.getLogUty().putlog("doMessageAction", "no wizard in this program for " + event.getState());
	}
}
