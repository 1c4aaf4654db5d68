package lanvivan.common;

/**
 * MRCFgetTiPvolInfo入力情報のインタフェースです。
 */
public interface Robj_interface_MRCFgetTiPvolInfo_IN {
}
