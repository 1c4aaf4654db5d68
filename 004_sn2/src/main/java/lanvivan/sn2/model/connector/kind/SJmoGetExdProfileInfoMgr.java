package lanvivan.sn2.model.connector.kind;

import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * 取得種別: 外部プロファイル情報マネージャ（SJmoExdProfileInfoMgr 1件）
 */
public class SJmoGetExdProfileInfoMgr implements SJmoGetKind_IF {
}
