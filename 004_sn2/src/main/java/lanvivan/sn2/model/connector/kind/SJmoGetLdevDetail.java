package lanvivan.sn2.model.connector.kind;

import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * 取得種別: LDEV 詳細（SJmoLdevDetail、LDEV 順）
 */
public class SJmoGetLdevDetail implements SJmoGetKind_IF {
}
