/*
 * Base message listener for remote replication wizards. It forwards every doMessageAction call
 * unchanged to messageAction, so subclasses implement only that method and receive the event
 * together with the model it came from.
 */
package lanvivan.sn2.controller.wizard.replication.com;

import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;

/**
 * リモートレプリケーションのウィザードのメッセージイベントリスナ<br>
 * 通知を messageAction に渡す。
 */
public abstract class SJctrRcMessageEventListener implements SJctrMessageEventListener {

	@Override
	public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
		messageAction(event, dstModel);
	}

	/**
	 * メッセージを処理する
	 * @param event		イベント
	 * @param dstModel	イベントを発生したモデル
	 */
	public abstract void messageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel);
}
