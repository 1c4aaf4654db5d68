package lanvivan.common;

/**
 * スナップショットペアリストのインタフェースです。
 */
public interface Robj_interface_MRCFgetTiSnapshotPairList {
}
