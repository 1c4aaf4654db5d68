package lanvivan.sn2.controller.com;

/**
 * メッセージイベントの通知状態（各 DC の enum が実装する）
 */
public interface SJctrNotifyState {
}
