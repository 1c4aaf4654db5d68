package lanvivan.sn2.model.connector.kind;

import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * 取得種別: SSID（SJmoSsidDetail）
 */
public class SJmoGetSsidDetail implements SJmoGetKind_IF {
}
