/*
 * Holds a text box's value in manage data under KEY_VALUE and, unless listeners are switched off,
 * tells text-change listeners when setValue changes it.
 */
package lanvivan.sn2.controller.com.model;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.event.SJctrTextBoxEvent;
import lanvivan.sn2.controller.com.model.event.SJctrTextChangeListener;

/**
 * テキストボックスのデータモデル
 */
public class SJctrTextBoxDataModel extends SJctrDataObjectModel<SJctrDataObject> {

	/** 管理データのキー：値 */
	public static final String KEY_VALUE = "VALUE";

	/** テキスト変更リスナ */
	private final List<SJctrTextChangeListener> textListeners = new ArrayList<SJctrTextChangeListener>();

	/**
	 * テキスト変更リスナを登録する
	 * @param listener リスナ
	 */
	public void addTextChangeListener(SJctrTextChangeListener listener) {
		textListeners.add(listener);
	}

	/**
	 * 値を設定する（変わった場合、テキスト変更リスナへ通知する）
	 * @param value 値
	 */
	public void setValue(String value) {
		// Setting an equal value, or null over null, returns early, so there is no dirty flag and
		// no event.
		if (value == null ? getValue() == null : value.equals(getValue())) {
			return;
		}
		getManageData().setData(KEY_VALUE, value);
		setDirty();
		if (isEnableListener()) {
			SJctrTextBoxEvent event = new SJctrTextBoxEvent(this);
			// Listeners are iterated over a copy, so one can register a listener during the
			// callback without a ConcurrentModificationException; the new listener is called from
			// the next change on.
			for (SJctrTextChangeListener listener : new ArrayList<SJctrTextChangeListener>(textListeners)) {
				listener.textChanged(event);
			}
		}
	}

	public String getValue() {
		return (String) getManageData().getData(KEY_VALUE);
	}

	/**
	 * Min, max and label are only stored for the view; setValue does not check values against
	 * them.
	 */
	public void setMin(String min) {
		getManageData().setData("MIN", min);
	}

	public void setMax(String max) {
		getManageData().setData("MAX", max);
	}

	public void setLabel(String label) {
		getManageData().setData("LABEL", label);
	}
}
