package lanvivan.sn2.controller.com.column.uvm;

/**
 * 外部パスの状態のセルの表示部品（表示側は状態のセルとして表示する）
 */
public class SJctrPathDtlStatusColumnCellObject {
}
