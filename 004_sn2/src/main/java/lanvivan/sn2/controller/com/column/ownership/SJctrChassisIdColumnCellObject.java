package lanvivan.sn2.controller.com.column.ownership;

/**
 * 筐体 ID のセルの表示部品（表示側は筐体のセルとして表示する）
 */
public class SJctrChassisIdColumnCellObject {
}
