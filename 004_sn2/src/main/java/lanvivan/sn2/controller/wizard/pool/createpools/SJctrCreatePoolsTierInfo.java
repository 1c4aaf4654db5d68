/*
 * Radio-button group for the tier setting of a new pool, offering COM_DISABLE and COM_ENABLE with
 * COM_DISABLE selected when constructed.
 */
package lanvivan.sn2.controller.wizard.pool.createpools;

import lanvivan.sn2.controller.com.model.SJctrRadioButtonGroupDataModel;

/**
 * プール作成の階層管理（COM_DISABLE は HDP、COM_ENABLE は階層プール。既定は HDP）
 */
public class SJctrCreatePoolsTierInfo extends SJctrRadioButtonGroupDataModel {

	/**
	 * コンストラクタ
	 */
	public SJctrCreatePoolsTierInfo() {
		add("COM_DISABLE");
		add("COM_ENABLE");
		setSelect("COM_DISABLE");
	}
}
