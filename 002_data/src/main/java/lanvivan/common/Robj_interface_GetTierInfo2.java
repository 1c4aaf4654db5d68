package lanvivan.common;

/**
 * 階層情報２のインタフェースです。
 */
public interface Robj_interface_GetTierInfo2 {
}
