package lanvivan.sn2.model.connector.kind;

import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * 取得種別: すべてのプールボリューム（SJmoPoolVolInfo、LDEV 順）
 */
public class SJmoGetPoolVolDetail implements SJmoGetKind_IF {
}
