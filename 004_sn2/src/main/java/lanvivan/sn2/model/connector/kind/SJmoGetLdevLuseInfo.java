package lanvivan.sn2.model.connector.kind;

import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * 取得種別: LDEV の LUSE 構成数（SJmoLdevLuseInfo、LDEV 順）
 */
public class SJmoGetLdevLuseInfo implements SJmoGetKind_IF {
}
