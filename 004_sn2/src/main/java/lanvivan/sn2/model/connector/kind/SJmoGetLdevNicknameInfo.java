package lanvivan.sn2.model.connector.kind;

import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * 取得種別: LDEV のニックネーム（SJmoLdevNicknameInfo、LDEV 順）
 */
public class SJmoGetLdevNicknameInfo implements SJmoGetKind_IF {
}
