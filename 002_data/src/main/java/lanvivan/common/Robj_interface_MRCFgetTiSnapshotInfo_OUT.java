package lanvivan.common;

/**
 * MRCFgetTiSnapshotInfo出力情報のインタフェースです。
 */
public interface Robj_interface_MRCFgetTiSnapshotInfo_OUT {
}
