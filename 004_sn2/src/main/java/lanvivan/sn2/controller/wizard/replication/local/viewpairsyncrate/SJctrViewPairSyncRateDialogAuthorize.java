package lanvivan.sn2.controller.wizard.replication.local.viewpairsyncrate;

import lanvivan.sn2.controller.com.SJctrSNAuthorize;

/**
 * ペアの一致率の表示の権限（このマシンのブラウザ以外からは SN のライセンスが要る）
 */
public class SJctrViewPairSyncRateDialogAuthorize extends SJctrSNAuthorize {
}
