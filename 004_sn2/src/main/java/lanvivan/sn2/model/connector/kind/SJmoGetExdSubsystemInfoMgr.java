package lanvivan.sn2.model.connector.kind;

import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * 取得種別: 外部サブシステム情報マネージャ（SJmoExdSubsystemInfoMgr 1件）
 */
public class SJmoGetExdSubsystemInfoMgr implements SJmoGetKind_IF {
}
