/*
 * Confirm page for host group creation that registers one table under COM_TABLE; the nested enum
 * names the only state that table notifies.
 */
package lanvivan.sn2.controller.wizard.lunm.createhgs;

import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;

/**
 * ホストグループ作成の確認画面の DC（作成するホストグループの表 COM_TABLE）
 */
public class SJctrCreateHostGroupConfirmDC extends SJctrConfirmDataController {

	/** 画面ID */
	public static final int DISP_ID = 0x1100722;

	/**
	 * 確認画面の表が通知する状態
	 */
	public enum CONFIRM_MSG implements SJctrNotifyState {
		DETAIL
	}

	/**
	 * コンストラクタ
	 */
	public SJctrCreateHostGroupConfirmDC() {
		super(DISP_ID);
		addDataObjectModel("COM_TABLE", new SJctrCreateHostGroupConfirmTableModel());
	}
}
