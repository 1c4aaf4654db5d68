package lanvivan.sn2.model.connector.kind;

import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * 取得種別: TIスナップショットペア一覧（SJmoTiSnapshotPairList 1件）
 */
public class SJmoGetTiSnapshotPairList implements SJmoGetKind_IF {
}
