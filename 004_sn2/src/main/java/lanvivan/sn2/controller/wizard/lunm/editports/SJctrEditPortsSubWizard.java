package lanvivan.sn2.controller.wizard.lunm.editports;

/**
 * ポートの編集（Fibre）のサブウィザード<br>
 * 初版ではこのクラスを名前で指すだけで、ウィザードはこのプログラムに無い。開こうとするとサブウィザードでないため、表示側はそのエラーを表示する。
 */
public class SJctrEditPortsSubWizard {
}
