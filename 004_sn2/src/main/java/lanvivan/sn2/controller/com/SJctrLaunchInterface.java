package lanvivan.sn2.controller.com;

/**
 * 外部起動（直接起動）に選択項目を渡す DC が実装する
 */
public interface SJctrLaunchInterface {

	/**
	 * 現在の選択項目を取得する
	 * @return 選択項目
	 */
	SJctrLaunchDispItem getSelectionItem();
}
