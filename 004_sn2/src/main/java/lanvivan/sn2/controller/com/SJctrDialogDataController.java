package lanvivan.sn2.controller.com;

/**
 * ダイアログの DC の基底クラス（createDialog で開かれる）
 */
public class SJctrDialogDataController extends SJctrDataController {

	/**
	 * コンストラクタ
	 * @param dispId 画面ID
	 */
	public SJctrDialogDataController(int dispId) {
		super(dispId);
	}
}
