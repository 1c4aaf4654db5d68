package lanvivan.common;

/**
 * 外部ボリューム情報のインタフェースです。
 */
public interface Robj_interface_EXDExternalVolumeEx {
}
