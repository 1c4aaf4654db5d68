package lanvivan.sn2.controller.wizard.replication.remote.edittcpairopts;

import lanvivan.sn2.controller.com.SJctrDefaultAuthorize;

/**
 * TC ペアのオプションの編集の権限判定（既定の判定）
 */
public class SJctrEditTcPairOptionsAuthorize extends SJctrDefaultAuthorize {
}
