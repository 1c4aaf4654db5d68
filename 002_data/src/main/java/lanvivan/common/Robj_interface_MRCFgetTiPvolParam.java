package lanvivan.common;

/**
 * プライマリボリュームリストのパラメータのインタフェースです。
 */
public interface Robj_interface_MRCFgetTiPvolParam {
}
