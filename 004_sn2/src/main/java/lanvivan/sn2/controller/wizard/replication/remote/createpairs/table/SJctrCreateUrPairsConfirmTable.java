package lanvivan.sn2.controller.wizard.replication.remote.createpairs.table;

/**
 * ペア作成の確認画面の UR ペアの表
 */
public class SJctrCreateUrPairsConfirmTable extends SJctrCreateTcPairsSelectedTableModel {
}
