package lanvivan.common;

/**
 * MRCFsetQSPairInfo入力情報のインタフェースです。
 */
public interface Robj_interface_MRCFsetQSPairInfo_IN {
}
