package lanvivan.sn2.model.connector.kind;

import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * 取得種別: ローカルレプリケーションペアボリューム情報マネージャ（SJmoLocalReplicationPairVolInfoMgr 1件）
 */
public class SJmoGetLocalReplicationPairVolInfoMgr implements SJmoGetKind_IF {
}
