package lanvivan.sn2.model.connector.kind;

import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * 取得種別: TCペアボリューム情報マネージャ（SJmoTrueCopyPairVolInfoMgr 1件）
 */
public class SJmoGetTrueCopyPairVolInfoMgr implements SJmoGetKind_IF {
}
