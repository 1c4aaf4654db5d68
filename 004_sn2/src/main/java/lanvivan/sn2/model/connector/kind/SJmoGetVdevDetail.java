package lanvivan.sn2.model.connector.kind;

import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * 取得種別: VDEV の容量と空き容量（SJmoVdevDetail、パリティグループ順）
 */
public class SJmoGetVdevDetail implements SJmoGetKind_IF {
}
