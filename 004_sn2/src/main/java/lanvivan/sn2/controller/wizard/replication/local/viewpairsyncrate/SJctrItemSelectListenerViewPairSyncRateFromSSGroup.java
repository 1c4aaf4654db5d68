package lanvivan.sn2.controller.wizard.replication.local.viewpairsyncrate;

/**
 * スナップショットグループからペアの一致率の表示を開くリスナ<br>
 * 初版ではスナップショットグループのメニューがこのクラスを名前で指すだけで、この操作はこのプログラムに無い。
 * リスナでないため、メニューの項目は無効になる。
 */
public class SJctrItemSelectListenerViewPairSyncRateFromSSGroup {
}
