package lanvivan.sn2.model.connector.kind;

import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * 取得種別: 仮想ストレージマシン（SJmoHUVMVirtualDkc）
 */
public class SJmoGetHUVMVirtualDkc implements SJmoGetKind_IF {
}
