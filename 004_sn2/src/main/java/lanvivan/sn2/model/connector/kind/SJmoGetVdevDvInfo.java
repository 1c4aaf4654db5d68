package lanvivan.sn2.model.connector.kind;

import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * 取得種別: VDEV の分割
 */
public class SJmoGetVdevDvInfo implements SJmoGetKind_IF {
}
