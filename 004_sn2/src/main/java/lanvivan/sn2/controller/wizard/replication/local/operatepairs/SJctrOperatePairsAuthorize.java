package lanvivan.sn2.controller.wizard.replication.local.operatepairs;

import lanvivan.sn2.controller.com.SJctrSNAuthorize;

/**
 * ペアの操作の権限（このマシンのブラウザ以外からは SN のライセンスが要る）
 */
public class SJctrOperatePairsAuthorize extends SJctrSNAuthorize {
}
