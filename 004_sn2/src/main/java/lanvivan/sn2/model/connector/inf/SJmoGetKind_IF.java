package lanvivan.sn2.model.connector.inf;

/**
 * 取得種別インタフェース
 */
public interface SJmoGetKind_IF {
}
