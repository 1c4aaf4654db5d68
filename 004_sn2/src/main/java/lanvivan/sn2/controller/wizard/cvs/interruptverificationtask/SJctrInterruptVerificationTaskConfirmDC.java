/*
 * Passes screen ID 0 to the base and registers no data models.
 */
package lanvivan.sn2.controller.wizard.cvs.interruptverificationtask;

import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;

/**
 * 検証タスクの中断の確認画面の DC（定数が名前を持つだけで、モデルは無い）
 */
public class SJctrInterruptVerificationTaskConfirmDC extends SJctrConfirmDataController {

	/**
	 * コンストラクタ
	 */
	public SJctrInterruptVerificationTaskConfirmDC() {
		super(0);
	}
}
