package lanvivan.sn2.base.authentication.module.external.ldap;

/**
 * LDAP設定情報<br>
 * 接続先URL、通信プロトコル（"ldap"、"ldaps"、"starttls"）、タイムアウト（秒、0は既定値）、
 * 検索用ユーザのDNとパスワード（DNが空文字の場合は検索せずにユーザDNを組み立てる）、
 * 検索DN、ユーザIDの属性名を保持する。
 */
public class SJbaseLdapConfiguration {

	/** 接続先URL（例: ldap://host:389） */
	private final String url;

	/** 通信プロトコル */
	private final String protocol;

	/** タイムアウト（秒） */
	private final int timeout;

	/** 検索用ユーザのDN */
	private final String searchUserDN;

	/** 検索用ユーザのパスワード */
	private final String searchUserPassword;

	/** 検索DN */
	protected String searchDN;

	/** ユーザIDの属性名 */
	private final String userAttr;

	/**
	 * コンストラクタ
	 * @param url					接続先URL
	 * @param protocol				通信プロトコル（"ldap"、"ldaps"、"starttls"）
	 * @param timeout				タイムアウト（秒）
	 * @param searchUserDN			検索用ユーザのDN（無い場合は空文字）
	 * @param searchUserPassword	検索用ユーザのパスワード
	 * @param searchDN				検索DN
	 * @param userAttr				ユーザIDの属性名
	 */
	public SJbaseLdapConfiguration(String url, String protocol, int timeout, String searchUserDN,
			String searchUserPassword, String searchDN, String userAttr) {
		this.url = url;
		this.protocol = protocol;
		this.timeout = timeout;
		this.searchUserDN = searchUserDN;
		this.searchUserPassword = searchUserPassword;
		this.searchDN = searchDN;
		this.userAttr = userAttr;
	}

	/** @return 接続先URL */
	public String getUrl() {
		return url;
	}

	/** @return 通信プロトコル */
	public String getProtocol() {
		return protocol;
	}

	/** @return タイムアウト（秒） */
	public int getTimeout() {
		return timeout;
	}

	/** @return 検索用ユーザのDN */
	public String getSearchUserDN() {
		return searchUserDN;
	}

	/** @return 検索用ユーザのパスワード */
	public String getSearchUserPassword() {
		return searchUserPassword;
	}

	/** @return 検索DN */
	public String getSearchDN() {
		return searchDN;
	}

	/** @return ユーザIDの属性名 */
	public String getUserAttr() {
		return userAttr;
	}
}
