package lanvivan.sn2.controller.wizard.lunm.editportsiscsi;

/**
 * ポートの編集（iSCSI）のサブウィザード<br>
 * 初版ではこのクラスを名前で指すだけで、ウィザードはこのプログラムに無い。開こうとするとサブウィザードでないため、表示側はそのエラーを表示する。
 */
public class SJctrEditIscsiPortsSubWizard {
}
