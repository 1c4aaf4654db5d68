package lanvivan.sn2.model.connector.kind;

import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * 取得種別: 外部ボリューム情報マネージャ（SJmoExdVolumeInfoMgr 1件）
 */
public class SJmoGetExdVolumeInfoMgr implements SJmoGetKind_IF {
}
