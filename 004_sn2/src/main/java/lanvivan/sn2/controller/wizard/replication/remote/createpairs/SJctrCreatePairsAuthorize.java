package lanvivan.sn2.controller.wizard.replication.remote.createpairs;

import lanvivan.sn2.controller.com.SJctrDefaultAuthorize;

/**
 * リモートペアの作成の権限判定（既定の判定）
 */
public class SJctrCreatePairsAuthorize extends SJctrDefaultAuthorize {
}
