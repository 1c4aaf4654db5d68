package lanvivan.sn2.model.connector.kind;

import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * 取得種別: 外部パスグループ情報マネージャ（SJmoExdPathGroupInfoMgr 1件）
 */
public class SJmoGetExdPathGroupInfoMgr implements SJmoGetKind_IF {
}
