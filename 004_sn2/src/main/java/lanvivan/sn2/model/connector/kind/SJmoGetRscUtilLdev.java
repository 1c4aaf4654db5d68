package lanvivan.sn2.model.connector.kind;

import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * 取得種別: LDEV の使用量（SJmoRscUtil 1 件）
 */
public class SJmoGetRscUtilLdev implements SJmoGetKind_IF {
}
