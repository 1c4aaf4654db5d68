package lanvivan.sn2.controller.com.column.ownership;

/**
 * 筐体 ID のセルのリンク（表示側はセルをリンクとして表示する。リンク先の画面はこのプログラムに無い）
 */
public class SJctrChassisIdLinkAction {
}
