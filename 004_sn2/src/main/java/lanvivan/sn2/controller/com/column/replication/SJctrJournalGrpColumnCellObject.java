package lanvivan.sn2.controller.com.column.replication;

/**
 * ジャーナル ID のセルの表示部品（表示側はジャーナルのセルとして表示する）
 */
public class SJctrJournalGrpColumnCellObject {
}
