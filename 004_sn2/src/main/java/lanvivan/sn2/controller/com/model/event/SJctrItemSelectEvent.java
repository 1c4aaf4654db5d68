package lanvivan.sn2.controller.com.model.event;

import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;

/**
 * 項目選択イベント（選択または選択解除）
 * @param <T> 選択された項目の型
 */
public class SJctrItemSelectEvent<T> {

	/** 発生元モデル */
	private final SJctrDataObjectModel<?> source;

	/** 選択か（false は選択解除） */
	private final boolean select;

	/** 項目 */
	private final T item;

	/**
	 * コンストラクタ
	 * @param source	発生元モデル
	 * @param select	選択か
	 * @param item		項目（無い場合 null）
	 */
	public SJctrItemSelectEvent(SJctrDataObjectModel<?> source, boolean select, T item) {
		this.source = source;
		this.select = select;
		this.item = item;
	}

	public SJctrDataObjectModel<?> getSource() {
		return source;
	}

	public boolean isSelect() {
		return select;
	}

	public T getItem() {
		return item;
	}
}
