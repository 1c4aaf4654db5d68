/*
 * Unchecked exception raised when the LDAP server cannot be reached; it has no error code.
 */
package lanvivan.sn2.base.authentication.module.external.exception;

/**
 * 外部認証の通信例外<br>
 * LDAPサーバと通信できない場合に通知する（非チェック例外）。
 */
public class SJbaseExCommunicationException extends RuntimeException {

	private static final long serialVersionUID = 1L;
}
