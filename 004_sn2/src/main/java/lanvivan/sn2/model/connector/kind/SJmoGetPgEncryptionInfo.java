package lanvivan.sn2.model.connector.kind;

import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * 取得種別: パリティグループの暗号化（SJmoPgEncryptionInfo、パリティグループ順）
 */
public class SJmoGetPgEncryptionInfo implements SJmoGetKind_IF {
}
