package lanvivan.common;

/**
 * MRCFgetTiPvolMuPairInfo入力情報のインタフェースです。
 */
public interface Robj_interface_MRCFgetTiPvolMuPairInfo_IN {
}
