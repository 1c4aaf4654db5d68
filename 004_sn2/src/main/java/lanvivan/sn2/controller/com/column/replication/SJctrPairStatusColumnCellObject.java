package lanvivan.sn2.controller.com.column.replication;

/**
 * ペアの状態のセルの表示部品（表示側はペアの状態のセルとして表示する）
 */
public class SJctrPairStatusColumnCellObject {
}
