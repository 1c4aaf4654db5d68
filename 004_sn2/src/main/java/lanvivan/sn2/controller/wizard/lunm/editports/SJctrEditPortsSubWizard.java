package lanvivan.sn2.controller.wizard.lunm.editports;

/**
 * ポートの編集（Fibre）のサブウィザード<br>
 * 初版ではこのクラスを名前で指すだけで、ウィザードはこのプログラムに無い。開こうとすると、表示側はこのプログラムに無いと示す。
 */
public class SJctrEditPortsSubWizard {
}
