package lanvivan.sn2.model.connector.kind;

import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * 取得種別: プール名（SJmoPoolNameInfo、プール順）
 */
public class SJmoGetPoolNameInfo implements SJmoGetKind_IF {
}
