package lanvivan.common;

/**
 * スナップショットペア設定情報２のインタフェースです。
 */
public interface Robj_interface_MRCFsetQSPairMain2 {
}
