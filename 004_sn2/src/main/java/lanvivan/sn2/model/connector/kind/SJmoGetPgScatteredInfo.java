package lanvivan.sn2.model.connector.kind;

import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * 取得種別: パリティグループの連結（SJmoPgScatteredInfo、パリティグループ順）
 */
public class SJmoGetPgScatteredInfo implements SJmoGetKind_IF {
}
