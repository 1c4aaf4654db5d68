package lanvivan.sn2.controller.wizard.replication.remote.createpairs.table;

/**
 * ペア作成の確認画面の TC ペアの表
 */
public class SJctrCreateTcPairsConfirmTable extends SJctrCreateTcPairsSelectedTableModel {
}
