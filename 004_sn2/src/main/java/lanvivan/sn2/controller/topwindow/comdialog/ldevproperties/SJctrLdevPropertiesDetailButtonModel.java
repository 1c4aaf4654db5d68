/*
 * Button model that, on every select event, whatever its selection state, fires the notify state
 * given to its constructor; the no-argument form uses PUSH_DETAIL and subclasses pass their own.
 */
package lanvivan.sn2.controller.topwindow.comdialog.ldevproperties;

import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.topwindow.comdialog.ldevproperties.SJctrLdevPropertiesDC.NOTIFY_LDEVPRO;

/**
 * LDEV のプロパティの、ペアの詳細ボタン（押すと DC へ PUSH_DETAIL を通知する）
 */
public class SJctrLdevPropertiesDetailButtonModel extends SJctrButtonDataModel {

	/**
	 * コンストラクタ
	 */
	public SJctrLdevPropertiesDetailButtonModel() {
		this(NOTIFY_LDEVPRO.PUSH_DETAIL);
	}

	/**
	 * コンストラクタ
	 * @param state 押した時に通知する状態
	 */
	protected SJctrLdevPropertiesDetailButtonModel(final NOTIFY_LDEVPRO state) {
		// The state parameter is final so the anonymous listener can capture it.
		addItemSelectListener(new SJctrItemSelectListener() {
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				fireMessageEvent(state);
			}
		});
	}
}
