package lanvivan.sn2.model.connector.kind;

import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * 取得種別: LDEV の UUID（SJmoLdevUuidInfo、LDEV 順）
 */
public class SJmoGetLdevUuidInfo implements SJmoGetKind_IF {
}
