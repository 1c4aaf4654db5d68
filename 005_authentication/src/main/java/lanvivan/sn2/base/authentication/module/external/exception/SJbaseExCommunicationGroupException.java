/*
 * Communication failure while reading groups; handlers that catch the parent exception catch it as
 * well.
 */
package lanvivan.sn2.base.authentication.module.external.exception;

/**
 * グループ取得時の通信例外
 */
public class SJbaseExCommunicationGroupException extends SJbaseExCommunicationException {

	private static final long serialVersionUID = 1L;
}
