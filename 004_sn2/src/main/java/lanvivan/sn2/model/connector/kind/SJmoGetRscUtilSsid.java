package lanvivan.sn2.model.connector.kind;

import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * 取得種別: SSID の使用量（SJmoRscUtil 1 件）
 */
public class SJmoGetRscUtilSsid implements SJmoGetKind_IF {
}
