package lanvivan.common;

/**
 * ペア状態のインタフェースです。
 */
public interface Robj_interface_RJiPairStatus {
}
