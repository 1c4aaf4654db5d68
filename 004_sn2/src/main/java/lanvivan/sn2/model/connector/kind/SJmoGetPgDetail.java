package lanvivan.sn2.model.connector.kind;

import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * 取得種別: パリティグループ詳細（SJmoPgDetail、パリティグループ順）
 */
public class SJmoGetPgDetail implements SJmoGetKind_IF {
}
