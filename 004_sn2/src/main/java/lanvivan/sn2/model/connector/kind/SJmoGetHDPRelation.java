package lanvivan.sn2.model.connector.kind;

import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * 取得種別: HDP の仮想ボリュームとプールの関係（SJmoHDPRelation、LDEV 順）
 */
public class SJmoGetHDPRelation implements SJmoGetKind_IF {
}
