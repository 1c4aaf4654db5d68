package lanvivan.sn2.controller.com.column.replication;

/**
 * ジャーナル ID のセルのリンク（表示側はセルをリンクとして表示する）
 */
public class SJctrJnlLinkAction {
}
