package lanvivan.sn2.controller.wizard.replication.remote.editremotereplicaopts;

/**
 * リモートレプリカのオプションの編集の確認画面の UR のシステムのオプションの表
 */
public class SJctrEditRemoteReplicaOptsUrSystemOptConfirmTableDataModel extends SJctrEditRemoteReplicaOptsTcSystemOptConfirmTableDataModel {
}
