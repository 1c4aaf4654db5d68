package lanvivan.sn2.controller.com.column.replication;

/**
 * 正 VOL の LDEV ID のセルのリンク（表示側はセルをリンクとして表示する）
 */
public class SJctrPvolLinkActionFromLdevIndex {
}
