package lanvivan.sn2.base.session.inf;

/**
 * ユーザセッションのインタフェース<br>
 * ログインしたユーザのセッション（ユーザコントローラが保持する）を表す。
 */
public interface SJbaseUserSessionInterface {
}
