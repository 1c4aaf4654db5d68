package lanvivan.sn2.model.connector.kind;

import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * 取得種別: 階層再配置ポリシ（SJmoPoolTieringPolicy、ポリシ順）
 */
public class SJmoGetPoolTieringPolicy implements SJmoGetKind_IF {
}
