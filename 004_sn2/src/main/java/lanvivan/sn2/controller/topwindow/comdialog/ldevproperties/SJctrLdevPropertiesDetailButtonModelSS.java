/*
 * Detail button for snapshot pairs: the same button logic, firing PUSH_DETAIL_SS through the
 * parent's listener.
 */
package lanvivan.sn2.controller.topwindow.comdialog.ldevproperties;

import lanvivan.sn2.controller.topwindow.comdialog.ldevproperties.SJctrLdevPropertiesDC.NOTIFY_LDEVPRO;

/**
 * LDEV のプロパティの、スナップショットペアの詳細ボタン（押すと DC へ PUSH_DETAIL_SS を通知する）
 */
public class SJctrLdevPropertiesDetailButtonModelSS extends SJctrLdevPropertiesDetailButtonModel {

	/**
	 * コンストラクタ
	 */
	public SJctrLdevPropertiesDetailButtonModelSS() {
		super(NOTIFY_LDEVPRO.PUSH_DETAIL_SS);
	}
}
