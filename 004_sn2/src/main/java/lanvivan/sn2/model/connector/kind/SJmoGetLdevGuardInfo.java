package lanvivan.sn2.model.connector.kind;

import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * 取得種別: LDEV のアクセス属性（SJmoLdevGuardInfo、LDEV 順）
 */
public class SJmoGetLdevGuardInfo implements SJmoGetKind_IF {
}
