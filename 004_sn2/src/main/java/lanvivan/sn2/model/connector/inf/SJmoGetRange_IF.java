package lanvivan.sn2.model.connector.inf;

/**
 * 取得範囲インタフェース
 */
public interface SJmoGetRange_IF {
}
