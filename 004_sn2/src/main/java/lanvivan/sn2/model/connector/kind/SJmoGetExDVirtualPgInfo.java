package lanvivan.sn2.model.connector.kind;

import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * 取得種別: 外部ボリュームの仮想パリティグループ情報（SJmoExdVolumeInfo のリスト、パリティグループ順）
 */
public class SJmoGetExDVirtualPgInfo implements SJmoGetKind_IF {
}
