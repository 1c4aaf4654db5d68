package lanvivan.common;

/**
 * プール詳細情報のインタフェースです。
 */
public interface Robj_interface_POOLInfoDetailSx {
}
