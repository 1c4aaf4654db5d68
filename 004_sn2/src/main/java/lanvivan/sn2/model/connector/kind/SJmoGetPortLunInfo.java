package lanvivan.sn2.model.connector.kind;

import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * 取得種別: ポートごとの LUN パス（SJmoPortLunInfo、ポート順）
 */
public class SJmoGetPortLunInfo implements SJmoGetKind_IF {
}
