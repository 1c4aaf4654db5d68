package lanvivan.sn2.controller.com.model.event;

/**
 * 項目選択リスナ（メニュー項目、ボタン、コンボボックス、ラジオボタン、表の行）
 */
public interface SJctrItemSelectListener {

	/**
	 * 選択が変わった
	 * @param event イベント
	 */
	void selectChanged(SJctrItemSelectEvent<?> event);
}
