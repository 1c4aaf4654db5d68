package lanvivan.common;

/**
 * プール詳細情報５のインタフェースです。
 */
public interface Robj_interface_POOLInfoDetail5 {
}
