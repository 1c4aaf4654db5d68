package lanvivan.sn2.model.connector.kind;

import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * 取得種別: HDP の仮想ボリュームとプールの関係（SJmoHDPRelation、プール、LDEV の順）
 */
public class SJmoGetHDPRelationbyPool implements SJmoGetKind_IF {
}
