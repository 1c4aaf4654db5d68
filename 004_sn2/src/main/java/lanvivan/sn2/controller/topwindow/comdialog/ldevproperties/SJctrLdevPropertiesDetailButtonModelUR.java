package lanvivan.sn2.controller.topwindow.comdialog.ldevproperties;

import lanvivan.sn2.controller.topwindow.comdialog.ldevproperties.SJctrLdevPropertiesDC.NOTIFY_LDEVPRO;

/**
 * LDEV のプロパティの、Universal Replicator ペアの詳細ボタン（押すと DC へ PUSH_DETAIL_UR を通知する）
 */
public class SJctrLdevPropertiesDetailButtonModelUR extends SJctrLdevPropertiesDetailButtonModel {

	/**
	 * コンストラクタ
	 */
	public SJctrLdevPropertiesDetailButtonModelUR() {
		super(NOTIFY_LDEVPRO.PUSH_DETAIL_UR);
	}
}
