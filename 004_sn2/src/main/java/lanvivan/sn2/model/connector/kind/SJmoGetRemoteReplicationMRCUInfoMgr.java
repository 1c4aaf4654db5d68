package lanvivan.sn2.model.connector.kind;

import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * 取得種別: リモート接続（MCU/RCU）情報マネージャ（SJmoRemoteReplicationMRCUInfoMgr 1件）
 */
public class SJmoGetRemoteReplicationMRCUInfoMgr implements SJmoGetKind_IF {
}
