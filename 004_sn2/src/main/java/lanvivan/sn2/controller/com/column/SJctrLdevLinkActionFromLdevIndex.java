package lanvivan.sn2.controller.com.column;

/**
 * LDEV ID のセルのリンク（表示側はセルをリンクとして表示する）
 */
public class SJctrLdevLinkActionFromLdevIndex {
}
