package lanvivan.sn2.model.connector.kind;

import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * 取得種別: ポート属性（SJmoPortAttributeInfo、ポート順）
 */
public class SJmoGetPortAttributeInfo implements SJmoGetKind_IF {
}
