package lanvivan.common;

/**
 * 監査ログのユーザ情報のインタフェースです。
 */
public interface Robj_interface_AuditUserInfo {
}
