package lanvivan.sn2.model.connector.kind;

import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * 取得種別: LDEV の状態（SJmoLdevStatusInfo、LDEV 順）
 */
public class SJmoGetLdevStatusInfo implements SJmoGetKind_IF {
}
