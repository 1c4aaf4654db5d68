package lanvivan.common;

/**
 * MRCFgetTiPvolPairInfo入力情報のインタフェースです。
 */
public interface Robj_interface_MRCFgetTiPvolPairInfo_IN {
}
