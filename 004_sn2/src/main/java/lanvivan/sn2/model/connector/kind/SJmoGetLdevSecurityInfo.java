package lanvivan.sn2.model.connector.kind;

import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * 取得種別: LDEV のセキュリティ
 */
public class SJmoGetLdevSecurityInfo implements SJmoGetKind_IF {
}
