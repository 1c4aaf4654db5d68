/*
 * Authenticates a user against an external LDAP server by binding with the user's DN and password.
 * execute first picks the DN. With no search account configured, it builds
 * attr=escapedUserID,searchDN directly. Otherwise it binds as the search account, searches the
 * subtree under searchDN for (attr=userID) and takes the first hit. It then binds as that DN
 * through bindAuthentication, which connects by ldaps, StartTLS or plain LDAP, and returns the
 * account info. Failures become SJbaseExAuthenticationException, usually with an error code, or
 * SJbaseExCommunicationException. Each context execute opens is closed before it returns.
 */
package lanvivan.sn2.base.authentication.module.external.ldap;

import java.io.IOException;
import java.util.Hashtable;

import javax.naming.AuthenticationException;
import javax.naming.Context;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.SearchControls;
import javax.naming.directory.SearchResult;
import javax.naming.ldap.InitialLdapContext;
import javax.naming.ldap.LdapContext;
import javax.naming.ldap.Rdn;
import javax.naming.ldap.StartTlsRequest;
import javax.naming.ldap.StartTlsResponse;
import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLSocketFactory;

import lanvivan.sn2.base.authentication.module.external.common.SJbaseCustomSocketFactory;
import lanvivan.sn2.base.authentication.module.external.common.SJbaseExternalAccountInfo;
import lanvivan.sn2.base.authentication.module.external.exception.SJbaseExAuthenticationException;
import lanvivan.sn2.base.authentication.module.external.exception.SJbaseExCommunicationException;
import lanvivan.sn2.com.utility.Logger.inf.SJcLoggerInterface;
import lanvivan.sn2.com.utility.SJcEnvUty;
import lanvivan.sn2.com.utility.SJcFileUty;
import lanvivan.sn2.com.utility.SJcLogUty;

/**
 *
 * 外部認証クラス<br>
 * 外部LDAPサーバの認証を行う。
 */
public class SJbaseLdapBind {

	/** ロガーインタフェース */
	private static SJcLoggerInterface logger = SJcLogUty
			.getLogger();

	/** モジュール */
	private static final String module = "SJbaseLdapBind";

	/** LDAPエスケープ */
	private static final String[][] escape = {
			{ "\\", "\\5c" },
			{ "*", "\\2a" },
			{ "(", "\\28" },
			{ ")", "\\29" } };

	/**
	 * コンストラクタ
	 */
	public SJbaseLdapBind() {
		super();
	}

	/**
	 * LDAP認証<br>
	 * LDAP設定情報から、指定されたユーザの認証を実施する。<br>
	 * <br>
	 * 処理フロー<br>
	 * 1.ユーザ情報取得IDの設定状況を判定し、設定されていれば以降の処理へ。
	 * 2.ユーザDNを取得のため、SearchバインドIDとパスワードによるログインを行う。<br>
	 * 3.ログインユーザのユーザDNを取得する。<br>
	 * 4.ログインユーザのユーザDNを使用してLDAPサーバにバイントする。
	 *
	 * @param ldapConf
	 *            LDAP設定情報
	 * @param userID
	 *            ログイン対象のユーザID
	 * @param userpwd
	 *            ログイン対象ユーザのパスワード
	 * @return アカウント情報
	 * @throws SJbaseExAuthenticationException  認証例外
	 * @throws SJbaseExCommunicationException　通信例外
	 */
	@SuppressWarnings("unchecked")
	public SJbaseExternalAccountInfo execute(SJbaseLdapConfiguration ldapConf,
			String userID, String userpwd)
			throws SJbaseExAuthenticationException,
			SJbaseExCommunicationException {
		String method = "execute";
		logger.info(module, method, "", "start");

		SJbaseExternalAccountInfo externalInfo = null;
		LdapContext ldapCntext = null;
		String userDN = "";

		String searchDN_user = ldapConf.getSearchUserDN();
		String searchDN = ldapConf.getSearchDN();
		String UserAttr = ldapConf.getUserAttr();
		try {
			// An empty search-user DN means the user DN is built directly. For example, UserAttr
			// uid, userID a+b and searchDN ou=people,dc=ex give uid=a\+b,ou=people,dc=ex. A null
			// value is not equal to "", so it takes the search path, where bindAuthentication
			// rejects it and the result is error code 1.
			if ("".equals(searchDN_user)) {
				// バインドユーザが登録されていない場合の処理
				userDN = UserAttr + "=" + Rdn.escapeValue(userID) + "," + searchDN;
				logger.info(module, method, "",
						"search user is not registered userDN=" + userDN);
			} else {
				// バインドユーザが登録されている場合の処理
				try {
					// ユーザ情報取得用ログイン(searchDN)
					logger.info(module, method, "",
							"search user is registerd searchDN=" + searchDN_user);
					// A failed bind here gives error code 1. That includes an empty search
					// password, which bindAuthentication rejects as an AuthenticationException.
					ldapCntext = bindAuthentication(ldapConf, searchDN_user,
							ldapConf.getSearchUserPassword());
				} catch (AuthenticationException ae) {
					logger.error(module, method,
							"authenticate the search user",
							"authentication error", ae);
					SJbaseExAuthenticationException ex = new SJbaseExAuthenticationException();
					ex.setErrCode(1);
					throw ex;
				}
				try {
					SearchControls scon = new SearchControls();
					scon.setSearchScope(SearchControls.SUBTREE_SCOPE);
					// Both sides of the filter are escaped. For example, uid and a*b give the
					// filter (uid=a\2ab), so the user ID cannot add wildcards or extra clauses.
					UserAttr = escapeGroupStr(UserAttr);
					String filterStr = "(" + UserAttr + "=" + escapeGroupStr(userID) + ")";

					NamingEnumeration results = ldapCntext.search(searchDN,
							filterStr, scon);

					// Only the first match is used, and any further matches are ignored. No match
					// gives error code 3.
					if (results.hasMore()) {
						SearchResult re = (SearchResult)results.next();
						results.close();
						// The result name is relative to searchDN, so appending searchDN yields
						// the full DN, e.g. uid=alice,ou=sales plus ou=people,dc=ex.
						userDN = re.getName() + "," + searchDN;
						logger.info(module, method,
								"search the DN of login user",
								"succeeded:" + userDN);
					} else {
						logger.error(module, method,
								"search the DN of login user", "failed");
						SJbaseExAuthenticationException ex = new SJbaseExAuthenticationException();
						ex.setErrCode(3);
						throw ex;
					}
				} catch (NamingException ne) {
					// Any directory error during the search, including one raised while iterating
					// the results, gives error code 2.
					logger.error(module, method, "search the BaseDN", "failed");
					SJbaseExAuthenticationException ex = new SJbaseExAuthenticationException();
					ex.setErrCode(2);
					throw ex;
				}
			}

			logger.info(module, method,
					"launch the bind operation ", userDN);
			// The search account's connection is closed before the user bind, so only one
			// connection is open at a time. A close failure is ignored so that it cannot block the
			// bind.
			if (ldapCntext != null) {
				try {
					ldapCntext.close();
				} catch (NamingException e) {}
				ldapCntext = null;
			}
			// The bind itself is the password check: returning without an exception means success.
			// The context is kept only so that finally can close it.
			ldapCntext = bindAuthentication(ldapConf, userDN, userpwd);
		} catch (SJbaseExAuthenticationException e) {
			// The module's own exceptions are rethrown unchanged, ahead of the general handlers,
			// so their error codes are never remapped.
			throw e;
		} catch (SJbaseExCommunicationException e) {
			throw e;
		} catch (AuthenticationException e) {
			// Wrong credentials, or an empty DN or password, end here with no error code set.
			logger.error(module, method, "try the bind operation",
					"failed 3", e);

			SJbaseExAuthenticationException ex2 = new SJbaseExAuthenticationException();
			throw ex2;
		} catch (NamingException e) {
			// A handshake failure wrapped by JNDI, such as an ldaps server certificate missing
			// from the trust store, gives code 4. Other naming errors, such as an unreachable
			// server, become a communication error.
			Throwable sslException = e.getRootCause();
			if (sslException instanceof SSLHandshakeException) {
				logger.error(module, method, "try the get ticket operation",
						"failed", sslException);
				SJbaseExAuthenticationException ex3 = new SJbaseExAuthenticationException();
				ex3.setErrCode(4);
				throw ex3;
			} else {
				logger.error(module, method, "try the bind operation",
						"failed 4", e);
				SJbaseExCommunicationException ex1 = new SJbaseExCommunicationException();
				throw ex1;
			}
		} catch (SSLHandshakeException e) { // 証明書関連のエラー（StartTLS）
			logger.error(module, method, "try the get ticket operation",
					"failed", e);
			SJbaseExAuthenticationException ex3 = new SJbaseExAuthenticationException();
			ex3.setErrCode(4);
			throw ex3;
		} catch (Exception e) {
			// Anything else, such as another IOException from negotiate or a null protocol
			// setting, gives code 9999.
			logger.error(module, method, "try the bind operation", "failed 5",
					e);
			SJbaseExAuthenticationException ex = new SJbaseExAuthenticationException();
			ex.setErrCode(9999);
			throw ex;
		} finally {
			// Closes whichever context is still open on every path, including the user's context
			// after a successful bind.
			if (ldapCntext != null) {
				try {
					ldapCntext.close();
				} catch (NamingException e) {}
				ldapCntext = null;
			}
		}

		logger
				.info(module, method, "authenticate the login user", "succeeded");
		// Carries the user ID as entered, not escaped, and the resolved DN as the auth-server
		// info.
		externalInfo = new SJbaseExternalAccountInfo(userID);
		externalInfo.setAuthServerInfo(userDN);

		logger.info(module, method, "", "end");
		return externalInfo;
	}

	/**
	 * ユーザ認証<br>
	 * 外部認証設定情報をもとに、ユーザ認証を実行する。<br>
	 * <br>
	 * 処理フロー<br>
	 * 1.ユーザDNからバインドを行う。<br>
	 * 2.指定されたcontextを返す。
	 *
	 * @param ldapConf LDAP設定情報
	 * @param userDN ユーザのDN
	 * @param userpwd ユーザのパスワード
	 *
	 * @return LdapContext ldapコンテキスト
	 * @throws IOException IO例外
	 * @throws NamingException 名前解決例外
	 */
	@SuppressWarnings("unchecked")
	public LdapContext bindAuthentication(SJbaseLdapConfiguration ldapConf,
			String userDN, String userpwd) throws IOException,
			NamingException {
		String method = "bindAuthentication";
		logger.info(module, method, "", "start");

		boolean authSuccess = false;
		LdapContext ldapContext = null;

		// Both checks run before any connection is made. The empty-password check matters most: an
		// LDAP simple bind with a DN but no password is an unauthenticated bind, which servers may
		// accept without checking anything.
		if (userDN == null || userDN.length() == 0) {
			logger.error(module, method, "check the DN", "invalid");
			throw new AuthenticationException();
		}
		if (userpwd == null || userpwd.length() == 0) {
			logger.error(module, method, "check the password", "invalid");
			throw new AuthenticationException();
		}

		try {
			final Hashtable env = new Hashtable();

			// LdapCtxFactoryを初期コンテキストファクトリとして登録する。
			env.put(Context.INITIAL_CONTEXT_FACTORY,
					"com.sun.jndi.ldap.LdapCtxFactory");
			// [protocol,ip_address,port]LDAP接続口の文字列
			// ex1)ldap://aaaa.bbb:24
			// ex2)ldaps://aaaa.bbb:24
			env.put(Context.PROVIDER_URL, ldapConf.getUrl());

			// タイムアウト値
			int timeout = ldapConf.getTimeout();

			// Builds the trust store path from SN_DataPath, data, base\setting\extAuth\ and
			// ExternalAuth.keystore. Setting javax.net.ssl.trustStore changes it for the whole
			// JVM. This must happen before the ldaps context or the StartTLS factory is created,
			// since SJbaseCustomSocketFactory reads the property at that point.
			String dataPath = SJcFileUty.concatFolderPath(
					SJcEnvUty
					.getProperty("SN_DataPath"),
					"data");
			String systemPath = SJcFileUty.concatFolderPath(dataPath,
					"base\\setting\\extAuth\\");
			String keystoreFileName = SJcFileUty.concatFolderPath(systemPath, "ExternalAuth.keystore");
			logger.info(module, method, "keystoreFileName=", keystoreFileName);
			System.setProperty("javax.net.ssl.trustStore", keystoreFileName);

			// タイムアウト値(秒)をミリ秒で設定する。
			if (timeout != 0) {
				// Converts seconds to milliseconds, e.g. 30 becomes "30000"; 0 leaves JNDI's
				// default connect timeout. Only the connect timeout is set, and values above
				// 2147483 overflow int.
				logger.info(module, method, "set  timeout", Integer
						.toString(timeout));
				env.put("com.sun.jndi.ldap.connect.timeout", Integer
						.toString(timeout * 1000));
			}

			// 通信プロトコル：LDAPS
			if (ldapConf.getProtocol().compareToIgnoreCase(
					"ldaps") == 0) {
				logger.info(module, method, "check ldap protocol", "ldaps");
				// For ldaps the credentials go into the environment, so creating the context both
				// opens the SSL connection and binds. JNDI builds the socket through the named
				// factory class's static getDefault.
				env.put(Context.SECURITY_PROTOCOL, "ssl");
				env.put(Context.SECURITY_AUTHENTICATION, "simple");
				env.put(Context.SECURITY_PRINCIPAL, userDN);
				env.put(Context.SECURITY_CREDENTIALS, userpwd);
				env.put("java.naming.ldap.factory.socket", "lanvivan.sn2.base.authentication.module.external.common.SJbaseCustomSocketFactory");
				ldapContext = new InitialLdapContext(env, null);
			} else {
				// Any other protocol, plain ldap included, first connects without credentials. For
				// StartTLS, this lets TLS be negotiated before the password is sent.
				ldapContext = new InitialLdapContext(env, null);

				// 通信プロトコル：STARTTLS
				if (ldapConf.getProtocol().equalsIgnoreCase("starttls")) {
					logger.info(module, method, "check ldap protocol",
							"starttls");
					// Issues the StartTLS extended operation, then negotiates with the factory
					// that trusts the keystore set above.
					StartTlsResponse startTlsResponse = (StartTlsResponse) ldapContext
							.extendedOperation(new StartTlsRequest());
					SSLSocketFactory scf = SJbaseCustomSocketFactory.getDefault();
					logger.info(module, method,
							"try the TLS negotiation", "");
					startTlsResponse.negotiate(scf);
				}
				// Adding the credentials and calling reconnect(null) performs the simple bind with
				// them.
				ldapContext.addToEnvironment(
						Context.SECURITY_AUTHENTICATION, "simple");
				ldapContext.addToEnvironment(Context.SECURITY_PRINCIPAL, userDN);
				ldapContext.addToEnvironment(Context.SECURITY_CREDENTIALS,
						userpwd);
				logger.info(module, method, "try the reconnection", "");
				ldapContext.reconnect(null);
			}

			// Set only once the bind has completed. On any exception, the finally block closes the
			// partly built context so that no connection is left open.
			authSuccess = true;

		} finally {
			// 失敗時はコンテキストを破棄する。
			if (authSuccess == false && ldapContext != null) {
				try {
					ldapContext.close();
				} catch (NamingException e) {}
				ldapContext = null;
			}
		}
		logger.info(module, method, "", "end");
		// The caller owns the returned context and must close it, as execute does.
		return ldapContext;
	}

	/**
	 * ログインユーザDN取得のためのフィルタ用文字列をエスケープする。
	 *
	 * @param str
	 *            文字列
	 * @return 処理後の文字列
	 */
	public static String escapeGroupStr(String str) {
		String res = null;
		if (str != null) {
			res = str;
			// Backslash is replaced first so that backslashes added by later rules are not escaped
			// again. If * went first, a*b would become a\2ab and then a\5c2ab. For example, a(b)*
			// gives a\28b\29\2a. A null input returns null.
			for (int i = 0; i < escape.length; i++) {
				res = res.replace(escape[i][0], escape[i][1]);
			}
		}

		return res;
	}
}
