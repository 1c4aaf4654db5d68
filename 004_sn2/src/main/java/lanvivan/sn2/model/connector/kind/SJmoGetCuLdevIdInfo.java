package lanvivan.sn2.model.connector.kind;

import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * 取得種別: CU ごとの使用中の LDEV 番号（SJmoCuLdevIdInfo、CU 順）
 */
public class SJmoGetCuLdevIdInfo implements SJmoGetKind_IF {
}
