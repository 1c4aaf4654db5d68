package lanvivan.sn2.controller.topwindow.arraygroup.ldev;

import lanvivan.sn2.controller.com.SJctrDataController;

/**
 * パリティグループの LDEV のドライブの DC<br>
 * 初版ではサブシステムツリーの行がクラス名を持つだけで、画面のモデルは無い。
 */
public class SJctrDrivesPgIdDC extends SJctrDataController {

	/**
	 * コンストラクタ
	 */
	public SJctrDrivesPgIdDC() {
		super(0);
	}
}
