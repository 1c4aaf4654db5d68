package lanvivan.sn2.model.connector.kind;

import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * 取得種別: ポートごとのホストグループ（SJmoPortHostGroupInfo、ポート順）
 */
public class SJmoGetPortHostGroupInfo implements SJmoGetKind_IF {
}
