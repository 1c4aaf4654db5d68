package lanvivan.common;

/**
 * プールボリューム情報のインタフェースです。
 */
public interface Robj_interface_POOLVolLDEVSx {
}
