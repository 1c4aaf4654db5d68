package lanvivan.sn2.controller.wizard.replication.local.deletepairs;

import lanvivan.sn2.controller.com.SJctrSNAuthorize;

/**
 * ペアの削除の権限（このマシンのブラウザ以外からは SN のライセンスが要る）
 */
public class SJctrDeletePairsAuthorize extends SJctrSNAuthorize {
}
