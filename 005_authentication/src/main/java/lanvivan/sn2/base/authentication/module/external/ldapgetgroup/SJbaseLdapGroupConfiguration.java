package lanvivan.sn2.base.authentication.module.external.ldapgetgroup;

import lanvivan.sn2.base.authentication.module.external.ldap.SJbaseLdapConfiguration;

/**
 * LDAPグループ取得設定<br>
 * LDAP設定情報と同じ項目を持ち、ユーザIDの属性名は sAMAccountName とする。
 * 検索DNが "abbr" の場合はルートDSEの defaultNamingContext を検索DNとする。
 */
public class SJbaseLdapGroupConfiguration extends SJbaseLdapConfiguration {

	/**
	 * コンストラクタ
	 * @param url					接続先URL
	 * @param protocol				通信プロトコル（"ldap"、"ldaps"、"starttls"）
	 * @param timeout				タイムアウト（秒）
	 * @param searchUserDN			検索用ユーザのDN
	 * @param searchUserPassword	検索用ユーザのパスワード
	 * @param searchDN				検索DN（"abbr" は省略）
	 */
	public SJbaseLdapGroupConfiguration(String url, String protocol, int timeout, String searchUserDN,
			String searchUserPassword, String searchDN) {
		super(url, protocol, timeout, searchUserDN, searchUserPassword, searchDN, "sAMAccountName");
	}

	/**
	 * 検索DNを設定する
	 * @param searchDN 検索DN
	 */
	public void setSearchDN(String searchDN) {
		this.searchDN = searchDN;
	}
}
