package lanvivan.common;

/**
 * プライマリボリュームとMUの組のパラメータのインタフェースです。
 */
public interface Robj_interface_MRCFgetTiPvolMuParam {
}
