/*
 * Central constants for HCS and external authentication: log file names, session-ID length, URL
 * and Authorization header parts, connection timeouts and retry counts, and keystore locations and
 * JSSE algorithm names. The keystore paths are built in static initialisers from the SN_DataPath
 * environment property, so they are fixed once, when the class first loads.
 */
package lanvivan.sn2.base.authentication.def;

import lanvivan.sn2.base.property.SJbaseSystemPropertiesConst;
import lanvivan.sn2.com.utility.SJcEnvUty;
import lanvivan.sn2.com.utility.SJcFileUty;

public class SJbaseHcsConst {
	// LogFileName
	public static final String SN_HCS_LOGFILE = "SN_HCS.log";
	public static final String SN_WEBAPI_LOGFILE = "SN_HCS.log";
	public static final String SN_HCS_LOGFUNCTION = "HCS";

	// 定数
	public static final int SN_SESSION_ID_SIZE = 32;
	/**
	 * Alias for the extAuth setting directory defined in the system properties constants, so both
	 * names resolve to one value.
	 */
	public static final String SN_DIRECTORY_BASE_EXTAUTH = SJbaseSystemPropertiesConst.SN_DIRECTORY_BASE_SETTING_EXTAUTH;
	public static final String SN_SECURE_SOCKET_PROTOCOL = "TLS";
	/**
	 * Delimiters for principal text: items are separated by commas, and each item joins a name and
	 * a value with an equals sign.
	 */
	public static final String SN_PRINCIPAL_ITEM_SPLITER = ",";
	public static final String SN_PRINCIPAL_ITEM_COMBINATOR = "=";
	public static final int SN_IDX_ZERO = 0;
	public static final int SN_IDX_ONE = 1;

	public static final String SN_HCS_AUTH_URL_FILE_NAME = "HCSInfo";
	public static final int SN_HCS_AUTH_URL_FILE_OFFSET = 0;
	public static final int SN_HCS_AUTH_URL_FILE_MAX_BUFFSIZE = -1;

	// テストユーザ
	public static final String SN_HCS_TEST_USER = "TestUser";
	public static final String SN_HCS_TEST_PASS = "TestUser";

	// URL関係
	public static final String SN_HCS_URL_SCHEME = "https";
	public static final String SN_HCS_CHARSET = "utf-8";
	public static final String SN_HCS_CONTEXT_PATH = "service";
	public static final String SN_HCS_SERVLET_PATH = "ServerAdmin";

	// Authorizationヘッダー
	public static final String SN_HCS_HEADER_AUTHORIZATION_NAME = "Authorization";
	/**
	 * Separators inside the Authorization header value: a space after the PNMSN scheme token and a
	 * colon between user and password.
	 */
	public static final String SN_HCS_HEADER_AUTHORIZATION_DELIMITER = " ";
	public static final String SN_HCS_HEADER_AUTHORIZATION_DELIMITER_USER_PASS = ":";
	public static final String SN_HCS_HEADER_AUTHORIZATION_PREFIX = "PNMSN";

	// タイムアウト
	public static final int SN_ENDLESS_TIMEOUT = 0;
	/**
	 * Milliseconds: 60 * 1000 = 60000, one minute each for connecting and for reading.
	 */
	public static final int SN_DEFAULT_CONNECT_TIMEOUT = 60 * 1000;
	public static final int SN_DEFAULT_READ_TIMEOUT = 60 * 1000;

	// リトライ
	public static final int SN_DEFAULT_CONNECT_RETRY_TIME = 2;
	public static final int SN_DEFAULT_READ_RETRY_TIME = 2;

	// キーストア
	public static final String SN_HCS_KEY_STORE_PATH = SJcFileUty.concatFolderPath(
			SJcEnvUty.getProperty("SN_DataPath"), "data")
			+ SJbaseSystemPropertiesConst.SN_DIRECTORY_BASE_SETTING_EXTAUTH;
	/**
	 * Built like the path above, but ending in SN_DIRECTORY_BASE_EXTAUTH from the properties
	 * constants rather than SN_DIRECTORY_BASE_SETTING_EXTAUTH.
	 */
	public static final String SN_HCS_DUMMY_KEY_STORE_PATH = SJcFileUty.concatFolderPath(
			SJcEnvUty.getProperty("SN_DataPath"), "data")
			+ SJbaseSystemPropertiesConst.SN_DIRECTORY_BASE_EXTAUTH;
	public static final String SN_HCS_KEY_STORE_NAME = "HcsExternalAuth.keystore";
	public static final String SN_HCS_KEY_STORE_PASS = "KEYSTORE_PASSWORD_PLACEHOLDER";
	public static final String SN_HCS_DUMMY_KEY_STORE_NAME = "dummyHcsExternalAuth.keystore";
	/**
	 * Names that the JDK's JSSE recognises: SunX509 for key managers, PKIX for trust managers and
	 * SunJSSE as the provider.
	 */
	public static final String SN_HCS_KEY_MANAGER_ALGORITHM = "SunX509";
	public static final String SN_HCS_TRUST_MANAGER_ALGORITHM = "PKIX";
	public static final String SN_HCS_PROVIDER = "SunJSSE";

	// セッションO/I
	public static final String SN_HCS_ENABLE_TIME = "SN_HCS_ENABLE_TIME";
	/**
	 * Fallback value for the setting keyed by SN_HCS_ENABLE_TIME above.
	 */
	public static final int SN_DEFAULT_HCS_ENABLE_TIME = 86400;

}
