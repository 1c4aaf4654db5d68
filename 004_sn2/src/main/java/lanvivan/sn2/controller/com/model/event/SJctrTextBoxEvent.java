/*
 * Carries only the text box model whose value changed; listeners read the new value from it
 * through getSource.
 */
package lanvivan.sn2.controller.com.model.event;

import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;

/**
 * テキストボックスの変更イベント
 */
public class SJctrTextBoxEvent {

	/** 発生元モデル */
	private final SJctrTextBoxDataModel source;

	/**
	 * コンストラクタ
	 * @param source 発生元モデル
	 */
	public SJctrTextBoxEvent(SJctrTextBoxDataModel source) {
		this.source = source;
	}

	public SJctrTextBoxDataModel getSource() {
		return source;
	}
}
