package lanvivan.common;

/**
 * プールのRAIDグループ情報のインタフェースです。
 */
public interface Robj_interface_POOLPGKindInfo {
}
