package lanvivan.sn2.controller.wizard.lunm.mapluns;

/**
 * LUN パスの追加の実行結果の表（行ごとのエラー。共通のエラーの表と同じ）
 */
public class SJctrErrorTableModel extends lanvivan.sn2.controller.com.SJctrErrorTableModel {
}
