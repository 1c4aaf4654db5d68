package lanvivan.sn2.model.connector.kind;

import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * 取得種別: スナップショット仮想ボリュームとプールの関係（SJmoSnapshotVvolRelation のリスト、LDEV順）
 */
public class SJmoGetSnapshotVvolRelation implements SJmoGetKind_IF {
}
