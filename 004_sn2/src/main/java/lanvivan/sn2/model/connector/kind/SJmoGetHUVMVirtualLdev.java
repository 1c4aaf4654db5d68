package lanvivan.sn2.model.connector.kind;

import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * 取得種別: 仮想 LDEV ID を持つ LDEV（SJmoHUVMVirtualLdev、LDEV 順）
 */
public class SJmoGetHUVMVirtualLdev implements SJmoGetKind_IF {
}
