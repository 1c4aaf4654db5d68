package lanvivan.common;

/**
 * パリティグループインデックスのインタフェースです。
 */
public interface Robj_interface_RJiPGIndex {
}
