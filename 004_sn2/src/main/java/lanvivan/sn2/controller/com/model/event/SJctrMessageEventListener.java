package lanvivan.sn2.controller.com.model.event;

import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;

/**
 * メッセージイベントリスナ（DC が通知状態ごとに登録する）
 */
public interface SJctrMessageEventListener {

	/**
	 * メッセージを処理する
	 * @param event		イベント
	 * @param dstModel	イベントを発生したモデル
	 */
	void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel);
}
