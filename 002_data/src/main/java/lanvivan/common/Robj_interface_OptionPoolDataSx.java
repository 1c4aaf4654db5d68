package lanvivan.common;

/**
 * オプションプール情報のインタフェースです。
 */
public interface Robj_interface_OptionPoolDataSx {
}
