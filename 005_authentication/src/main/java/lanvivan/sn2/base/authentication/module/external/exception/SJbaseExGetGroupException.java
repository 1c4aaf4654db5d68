/*
 * Failure while reading groups; it inherits the error code field, so the codes mean the same as
 * for authentication.
 */
package lanvivan.sn2.base.authentication.module.external.exception;

/**
 * グループ取得の例外（エラーコードは SJbaseExAuthenticationException と同じ）
 */
public class SJbaseExGetGroupException extends SJbaseExAuthenticationException {

	private static final long serialVersionUID = 1L;
}
