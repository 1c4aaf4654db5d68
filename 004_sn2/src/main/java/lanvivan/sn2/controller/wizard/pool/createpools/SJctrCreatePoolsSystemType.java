/*
 * Radio-button group for the system type of a new pool, offering COM_OPEN and COM_MF with COM_OPEN
 * selected when constructed.
 */
package lanvivan.sn2.controller.wizard.pool.createpools;

import lanvivan.sn2.controller.com.model.SJctrRadioButtonGroupDataModel;

/**
 * プール作成のシステム種別（COM_OPEN、COM_MF。既定はオープン）
 */
public class SJctrCreatePoolsSystemType extends SJctrRadioButtonGroupDataModel {

	/**
	 * コンストラクタ
	 */
	public SJctrCreatePoolsSystemType() {
		add("COM_OPEN");
		add("COM_MF");
		setSelect("COM_OPEN");
	}
}
