package lanvivan.sn2.model.connector.kind;

import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * 取得種別: プール詳細（SJmoPoolDetail、プール順）
 */
public class SJmoGetPoolDetail implements SJmoGetKind_IF {
}
