/*
 * Controller for the drive screen, created with display ID 0 and no models.
 */
package lanvivan.sn2.controller.topwindow.arraygroup.drives;

import lanvivan.sn2.controller.com.SJctrDataController;

/**
 * ドライブの DC<br>
 * 初版ではサブシステムツリーの行がクラス名を持つだけで、画面のモデルは無い。
 */
public class SJctrDrivesDC extends SJctrDataController {

	/**
	 * コンストラクタ
	 */
	public SJctrDrivesDC() {
		super(0);
	}
}
