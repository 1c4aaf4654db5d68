package lanvivan.sn2.controller.com.model.event;

/**
 * テキスト変更リスナ
 */
public interface SJctrTextChangeListener {

	/**
	 * テキストが変わった
	 * @param event イベント
	 */
	void textChanged(SJctrTextBoxEvent event);
}
