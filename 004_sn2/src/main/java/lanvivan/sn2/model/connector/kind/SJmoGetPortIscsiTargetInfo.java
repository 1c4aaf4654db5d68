package lanvivan.sn2.model.connector.kind;

import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * 取得種別: ポートごとの iSCSI ターゲット（SJmoPortIscsiTargetInfo、ポート順）
 */
public class SJmoGetPortIscsiTargetInfo implements SJmoGetKind_IF {
}
