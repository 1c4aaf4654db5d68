package lanvivan.sn2.model.connector.kind;

import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * 取得種別: URペアボリューム情報マネージャ（SJmoUniversalReplicatorPairVolInfoMgr 1件）
 */
public class SJmoGetUniversalReplicatorPairVolInfoMgr implements SJmoGetKind_IF {
}
