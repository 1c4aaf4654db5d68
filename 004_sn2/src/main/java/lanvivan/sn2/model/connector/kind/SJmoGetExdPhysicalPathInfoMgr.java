package lanvivan.sn2.model.connector.kind;

import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * 取得種別: 外部物理パス情報マネージャ（SJmoExdPhysicalPathInfoMgr 1件）
 */
public class SJmoGetExdPhysicalPathInfoMgr implements SJmoGetKind_IF {
}
