package lanvivan.sn2.model.connector.kind;

import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * 取得種別: TIプライマリボリューム状態（SJmoTiPvolStatus 1件）
 */
public class SJmoGetTiPvolStatus implements SJmoGetKind_IF {
}
