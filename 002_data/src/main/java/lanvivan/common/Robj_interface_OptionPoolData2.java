package lanvivan.common;

/**
 * オプションプール情報２のインタフェースです。
 */
public interface Robj_interface_OptionPoolData2 {
}
