package lanvivan.sn2.controller.com.column.replication;

/**
 * ジャーナルボリュームのプール名のセルのリンク（表示側はセルをリンクとして表示する）
 */
public class SJctrPoolLinkActionFromJnlVolume {
}
