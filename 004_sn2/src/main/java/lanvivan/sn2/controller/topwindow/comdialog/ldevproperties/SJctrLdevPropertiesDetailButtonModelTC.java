/*
 * Detail button for TrueCopy pairs: the same button logic, firing PUSH_DETAIL_TC through the
 * parent's listener.
 */
package lanvivan.sn2.controller.topwindow.comdialog.ldevproperties;

import lanvivan.sn2.controller.topwindow.comdialog.ldevproperties.SJctrLdevPropertiesDC.NOTIFY_LDEVPRO;

/**
 * LDEV のプロパティの、TrueCopy ペアの詳細ボタン（押すと DC へ PUSH_DETAIL_TC を通知する）
 */
public class SJctrLdevPropertiesDetailButtonModelTC extends SJctrLdevPropertiesDetailButtonModel {

	/**
	 * コンストラクタ
	 */
	public SJctrLdevPropertiesDetailButtonModelTC() {
		super(NOTIFY_LDEVPRO.PUSH_DETAIL_TC);
	}
}
