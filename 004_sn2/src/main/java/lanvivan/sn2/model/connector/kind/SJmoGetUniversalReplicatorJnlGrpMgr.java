package lanvivan.sn2.model.connector.kind;

import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * 取得種別: ジャーナルグループ情報マネージャ（SJmoUniversalReplicatorJnlGrpMgr 1件）
 */
public class SJmoGetUniversalReplicatorJnlGrpMgr implements SJmoGetKind_IF {
}
