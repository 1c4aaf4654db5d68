package lanvivan.sn2.model.connector.kind;

import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * 取得種別: 外部パスステータス情報マネージャ（SJmoExdPathStatusInfoMgr 1件）
 */
public class SJmoGetExdPathStatusInfoMgr implements SJmoGetKind_IF {
}
