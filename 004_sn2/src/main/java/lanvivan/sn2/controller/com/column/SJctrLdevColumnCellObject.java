package lanvivan.sn2.controller.com.column;

/**
 * LDEV ID のセルの表示部品（表示側は LDEV のセルとして表示する）
 */
public class SJctrLdevColumnCellObject {
}
