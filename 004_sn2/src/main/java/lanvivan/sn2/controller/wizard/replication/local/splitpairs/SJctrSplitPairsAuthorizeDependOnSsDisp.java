package lanvivan.sn2.controller.wizard.replication.local.splitpairs;

import lanvivan.sn2.controller.com.SJctrSNAuthorize;

/**
 * スナップショットグループ画面からのペア分割の権限（このマシンのブラウザ以外からは SN のライセンスが要る）
 */
public class SJctrSplitPairsAuthorizeDependOnSsDisp extends SJctrSNAuthorize {
}
