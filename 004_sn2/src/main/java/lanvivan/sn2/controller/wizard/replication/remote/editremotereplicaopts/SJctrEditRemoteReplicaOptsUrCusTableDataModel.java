package lanvivan.sn2.controller.wizard.replication.remote.editremotereplicaopts;

/**
 * リモートレプリカのオプションの編集の確認画面の UR の CU のオプションの表
 */
public class SJctrEditRemoteReplicaOptsUrCusTableDataModel extends SJctrEditRemoteReplicaOptsTcCusTableDataModel {
}
