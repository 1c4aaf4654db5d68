package lanvivan.sn2.controller.wizard.replication.local.assignsecondaryvolumes;

import lanvivan.sn2.controller.com.SJctrSNAuthorize;

/**
 * 2次ボリューム割当ての権限（このマシンのブラウザ以外からは SN のライセンスが要る）
 */
public class SJctrAssignSVolAuthorize extends SJctrSNAuthorize {
}
