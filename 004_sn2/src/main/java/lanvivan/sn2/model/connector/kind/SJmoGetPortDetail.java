package lanvivan.sn2.model.connector.kind;

import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * 取得種別: ポート詳細（SJmoPortDetail、ポート順）
 */
public class SJmoGetPortDetail implements SJmoGetKind_IF {
}
