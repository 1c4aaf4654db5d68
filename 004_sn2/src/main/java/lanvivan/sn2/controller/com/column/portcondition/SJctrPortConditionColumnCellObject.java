package lanvivan.sn2.controller.com.column.portcondition;

/**
 * ポート状態のセルの表示部品（表示側はセルの値をアイコン ID として表示する）
 */
public class SJctrPortConditionColumnCellObject {
}
