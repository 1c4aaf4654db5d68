package lanvivan.sn2.model.connector.kind;

import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * 取得種別: 全プールの容量集計（SJmoPoolSummary 1 件）
 */
public class SJmoGetPoolSummary implements SJmoGetKind_IF {
}
