package lanvivan.sn2.model.connector.kind;

import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * 取得種別: ドライブ（SJmoPdevDetail、パリティグループ順）
 */
public class SJmoGetPdevDetail implements SJmoGetKind_IF {
}
