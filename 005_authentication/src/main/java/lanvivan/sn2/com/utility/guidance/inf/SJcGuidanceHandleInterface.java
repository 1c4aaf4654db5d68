package lanvivan.sn2.com.utility.guidance.inf;

/**
 * ガイダンス（キーで引く画面の表示文）を扱うインタフェース
 */
public interface SJcGuidanceHandleInterface {
}
