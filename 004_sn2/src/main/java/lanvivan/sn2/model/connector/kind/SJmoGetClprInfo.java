package lanvivan.sn2.model.connector.kind;

import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * 取得種別: CLPR（SJmoClprInfo、ID 順）
 */
public class SJmoGetClprInfo implements SJmoGetKind_IF {
}
