package lanvivan.common;

/**
 * プールボリューム情報２のインタフェースです。
 */
public interface Robj_interface_POOLVolLDEV2 {
}
