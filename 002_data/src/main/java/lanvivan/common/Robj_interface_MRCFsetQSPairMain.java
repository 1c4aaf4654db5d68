package lanvivan.common;

/**
 * スナップショットペア設定情報のインタフェースです。
 */
public interface Robj_interface_MRCFsetQSPairMain {
}
