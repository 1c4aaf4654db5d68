/*
 * Builds the confirmation screen for LDEV creation by registering the HDP confirm table model
 * under COM_TABLE in the constructor; no other data model is added.
 */
package lanvivan.sn2.controller.wizard.cvs.createldevs.base.cntl;

import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.model.SJctrHdpConfirmTableModel;

/**
 * LDEV 作成の確認画面の DC（作成する LDEV の表 COM_TABLE）
 */
public class SJctrCreateLDEVsBaseConfirmDC extends SJctrConfirmDataController {

	/** 画面ID */
	public static final int DISP_ID = 0x110190F;

	/**
	 * コンストラクタ
	 */
	public SJctrCreateLDEVsBaseConfirmDC() {
		super(DISP_ID);
		addDataObjectModel("COM_TABLE", new SJctrHdpConfirmTableModel());
	}
}
