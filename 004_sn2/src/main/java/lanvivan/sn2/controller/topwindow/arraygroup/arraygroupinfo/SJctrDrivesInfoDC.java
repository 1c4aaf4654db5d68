/*
 * Controller for parity group drive information, created with display ID 0 and no models.
 */
package lanvivan.sn2.controller.topwindow.arraygroup.arraygroupinfo;

import lanvivan.sn2.controller.com.SJctrDataController;

/**
 * パリティグループ情報のドライブの DC<br>
 * 初版ではサブシステムツリーの行がクラス名を持つだけで、画面のモデルは無い。
 */
public class SJctrDrivesInfoDC extends SJctrDataController {

	/**
	 * コンストラクタ
	 */
	public SJctrDrivesInfoDC() {
		super(0);
	}
}
