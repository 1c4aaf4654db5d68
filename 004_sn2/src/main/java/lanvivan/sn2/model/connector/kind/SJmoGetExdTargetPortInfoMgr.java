package lanvivan.sn2.model.connector.kind;

import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * 取得種別: 外部ターゲットポート情報マネージャ（SJmoExdTargetPortInfoMgr 1件）
 */
public class SJmoGetExdTargetPortInfoMgr implements SJmoGetKind_IF {
}
