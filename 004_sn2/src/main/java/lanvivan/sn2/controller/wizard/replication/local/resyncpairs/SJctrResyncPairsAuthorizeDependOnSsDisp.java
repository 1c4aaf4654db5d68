package lanvivan.sn2.controller.wizard.replication.local.resyncpairs;

import lanvivan.sn2.controller.com.SJctrSNAuthorize;

/**
 * スナップショットグループ画面からのペア再同期の権限（このマシンのブラウザ以外からは SN のライセンスが要る）
 */
public class SJctrResyncPairsAuthorizeDependOnSsDisp extends SJctrSNAuthorize {
}
