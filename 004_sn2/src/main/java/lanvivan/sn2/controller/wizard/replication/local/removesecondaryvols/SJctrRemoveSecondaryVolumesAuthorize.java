package lanvivan.sn2.controller.wizard.replication.local.removesecondaryvols;

import lanvivan.sn2.controller.com.SJctrSNAuthorize;

/**
 * 2次ボリュームを外す操作の権限（このマシンのブラウザ以外からは SN のライセンスが要る）
 */
public class SJctrRemoveSecondaryVolumesAuthorize extends SJctrSNAuthorize {
}
