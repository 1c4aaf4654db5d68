package lanvivan.sn2.controller.com.model.event;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;

/**
 * メッセージイベント（モデルから DC へ通知状態とパラメータを渡す）
 */
public class SJctrMessageEvent {

	/** 発生元モデル */
	private final SJctrDataObjectModel<?> source;

	/** 通知状態 */
	private final SJctrNotifyState state;

	/** パラメータ（無い場合 null） */
	private final List<Object> param;

	/**
	 * コンストラクタ
	 * @param source	発生元モデル
	 * @param state		通知状態
	 * @param param		パラメータ
	 */
	public SJctrMessageEvent(SJctrDataObjectModel<?> source, SJctrNotifyState state, List<Object> param) {
		this.source = source;
		this.state = state;
		this.param = param;
	}

	public SJctrDataObjectModel<?> getSource() {
		return source;
	}

	public SJctrNotifyState getState() {
		return state;
	}

	public List<Object> getParam() {
		return param;
	}
}
