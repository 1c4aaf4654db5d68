package lanvivan.sn2.model.connector.kind;

import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * 取得種別: SSID の概要
 */
public class SJmoGetSsidSummary implements SJmoGetKind_IF {
}
