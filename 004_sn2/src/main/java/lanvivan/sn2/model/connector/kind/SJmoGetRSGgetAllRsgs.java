package lanvivan.sn2.model.connector.kind;

import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * 取得種別: すべてのリソースグループ（SJmoRSGgetAllRsgs 1 件）
 */
public class SJmoGetRSGgetAllRsgs implements SJmoGetKind_IF {
}
