package lanvivan.sn2.model.connector.kind;

import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * 取得種別: CV の VDEV
 */
public class SJmoGetCvdevInfo implements SJmoGetKind_IF {
}
