package lanvivan.sn2.controller.wizard.replication.local.splitpairs;

/**
 * スナップショットグループの表から TIペアの分割ウィザードを開くリスナ（スナップショットグループのアクションメニュー）
 */
public class SJctrItemSelectListenerSplitPairs extends SJctrItemSelectListenerSplitPairsForSnapshotSetInfo {
}
