package lanvivan.sn2.com.utility.message.inf;

/**
 * メッセージ（機能ID、モジュールID、メッセージIDで識別する表示文）を扱うインタフェース
 */
public interface SJcMessageHandleInterface {
}
