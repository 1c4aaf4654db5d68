package lanvivan.sn2.controller.wizard.replication.local.createtipairs;

import lanvivan.sn2.controller.com.SJctrSNAuthorize;

/**
 * TIペア作成の権限（このマシンのブラウザ以外からは SN のライセンスが要る）
 */
public class SJctrCreateTIPairsAuthorize extends SJctrSNAuthorize {
}
