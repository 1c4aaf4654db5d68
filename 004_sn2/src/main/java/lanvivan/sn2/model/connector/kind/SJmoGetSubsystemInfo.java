package lanvivan.sn2.model.connector.kind;

import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * 取得種別: ストレージシステム（SJmoSubsystemInfo 1 件）
 */
public class SJmoGetSubsystemInfo implements SJmoGetKind_IF {
}
