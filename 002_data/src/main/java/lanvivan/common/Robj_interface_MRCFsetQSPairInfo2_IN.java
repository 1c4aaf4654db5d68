package lanvivan.common;

/**
 * MRCFsetQSPairInfo入力情報２のインタフェースです。
 */
public interface Robj_interface_MRCFsetQSPairInfo2_IN {
}
