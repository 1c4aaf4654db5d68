package lanvivan.sn2.model.connector.kind;

import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * 取得種別: すべての筐体（SJmoAllDKCInfo 1 件）
 */
public class SJmoGetAllDKCInfo implements SJmoGetKind_IF {
}
