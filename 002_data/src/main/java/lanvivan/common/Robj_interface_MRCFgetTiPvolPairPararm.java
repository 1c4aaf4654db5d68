package lanvivan.common;

/**
 * TIペア取得パラメータのインタフェースです。
 */
public interface Robj_interface_MRCFgetTiPvolPairPararm {
}
