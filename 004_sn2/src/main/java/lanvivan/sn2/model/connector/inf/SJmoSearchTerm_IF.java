package lanvivan.sn2.model.connector.inf;

/**
 * 検索条件インタフェース
 */
public interface SJmoSearchTerm_IF {
}
