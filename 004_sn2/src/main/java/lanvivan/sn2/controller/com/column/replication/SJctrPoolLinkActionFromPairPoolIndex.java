package lanvivan.sn2.controller.com.column.replication;

/**
 * ペアのプール名のセルのリンク（表示側はセルをリンクとして表示する）
 */
public class SJctrPoolLinkActionFromPairPoolIndex {
}
