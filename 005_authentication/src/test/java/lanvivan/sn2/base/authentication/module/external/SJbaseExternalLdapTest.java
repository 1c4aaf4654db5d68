/*
 * Tests LDAP login, group retrieval and group check against an in-memory UnboundID directory on
 * loopback. The directory has a plain listener that also offers StartTLS and an LDAPS listener,
 * each on a free port. Class setup creates a server key pair with keytool, imports ldap-test.ldif,
 * and writes a truststore holding the server certificate under SN_DataPath, where the code under
 * test reads it. Tests that change SN_DataPath or SN_NEST_GROUP_LEVEL_CNT put them back in finally
 * blocks.
 */
package lanvivan.sn2.base.authentication.module.external;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.security.KeyStore;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.unboundid.ldap.listener.InMemoryDirectoryServer;
import com.unboundid.ldap.listener.InMemoryDirectoryServerConfig;
import com.unboundid.ldap.listener.InMemoryListenerConfig;
import com.unboundid.ldap.sdk.Attribute;
import com.unboundid.util.ssl.KeyStoreKeyManager;
import com.unboundid.util.ssl.SSLUtil;
import com.unboundid.util.ssl.TrustAllTrustManager;

import lanvivan.sn2.base.authentication.module.external.common.SJbaseExternalAccountInfo;
import lanvivan.sn2.base.authentication.module.external.exception.SJbaseExAuthenticationException;
import lanvivan.sn2.base.authentication.module.external.exception.SJbaseExGetGroupException;
import lanvivan.sn2.base.authentication.module.external.ldap.SJbaseLdapBind;
import lanvivan.sn2.base.authentication.module.external.ldap.SJbaseLdapConfiguration;
import lanvivan.sn2.base.authentication.module.external.ldapcheckgroup.SJbaseCheckGroupLdapBind;
import lanvivan.sn2.base.authentication.module.external.ldapgetgroup.SJbaseGetGroupLdapBind;
import lanvivan.sn2.base.authentication.module.external.ldapgetgroup.SJbaseLdapGroupConfiguration;

/**
 * LDAPによる外部認証（ログイン、グループ取得、グループチェック）のテスト<br>
 * localhost の空きポートでメモリ上のLDAPサーバ（ldap と StartTLS、ldaps）を起動する。
 * サーバ証明書はテスト時に作成し、トラストストア（JKS）を SN_DataPath の下に置く。
 */
public class SJbaseExternalLdapTest {

	private static final String BASE = "dc=ex,dc=test";
	private static final String USERS = "cn=Users," + BASE;
	private static final String SEARCH_USER = "cn=search," + USERS;

	@ClassRule
	public static TemporaryFolder tmp = new TemporaryFolder();

	private static InMemoryDirectoryServer server;

	@BeforeClass
	public static void startServer() throws Exception {
		File serverKeys = new File(tmp.getRoot(), "server.jks");
		Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
				"-keystore", serverKeys.getPath(), "-storetype", "JKS", "-storepass", "secret", "-keypass", "secret",
				"-alias", "ldap", "-keyalg", "RSA", "-dname", "CN=localhost", "-validity", "2",
				"-ext", "SAN=dns:localhost,ip:127.0.0.1").inheritIO().start();
		assertEquals(0, keytool.waitFor());
		SSLUtil ssl = new SSLUtil(new KeyStoreKeyManager(serverKeys, "secret".toCharArray(), "JKS", "ldap"),
				new TrustAllTrustManager());
		InetAddress local = InetAddress.getLoopbackAddress();
		InMemoryDirectoryServerConfig config = new InMemoryDirectoryServerConfig(BASE);
		// Schema checking is turned off, so the LDIF entries load without schema validation.
		config.setSchema(null);
		// Publishes defaultNamingContext in the root DSE; the group configuration switches to it
		// when its search DN is "abbr", as userGroups checks.
		config.setCustomRootDSEAttributes(Arrays.asList(new Attribute("defaultNamingContext", BASE)));
		// Port 0 picks a free port for each listener; the plain listener gets a client socket
		// factory so that connections can switch to TLS through StartTLS.
		config.setListenerConfigs(
				InMemoryListenerConfig.createLDAPConfig("ldap", local, 0, ssl.createSSLSocketFactory()),
				InMemoryListenerConfig.createLDAPSConfig("ldaps", local, 0, ssl.createSSLServerSocketFactory(), null));
		server = new InMemoryDirectoryServer(config);
		server.importFromLDIF(true, new File(SJbaseExternalLdapTest.class.getResource("/ldap-test.ldif").toURI()));
		server.startListening();

		KeyStore keys = KeyStore.getInstance("JKS");
		try (InputStream in = new FileInputStream(serverKeys)) {
			// A JKS store can be loaded with a null password; only the integrity check is skipped,
			// which is enough to read the certificate.
			keys.load(in, null);
		}
		KeyStore trust = KeyStore.getInstance("JKS");
		trust.load(null, null);
		trust.setCertificateEntry("ldap", keys.getCertificate("ldap"));
		storeTrust(tmp.getRoot(), trust);
		// Set only after the truststore exists, so any test that reads SN_DataPath finds it.
		System.setProperty("SN_DataPath", tmp.getRoot().getPath());
	}

	/** トラストストアを SN_DataPath（root）の下の data/base/setting/extAuth/ExternalAuth.keystore に置く */
	private static void storeTrust(File root, KeyStore trust) throws Exception {
		File dir = new File(root, "data/base/setting/extAuth");
		dir.mkdirs();
		try (OutputStream out = new FileOutputStream(new File(dir, "ExternalAuth.keystore"))) {
			trust.store(out, "test".toCharArray());
		}
	}

	@AfterClass
	public static void stopServer() {
		server.shutDown(true);
	}

	private static String url(String protocol) {
		// starttls connects to the plain ldap listener and upgrades the connection there; only
		// ldaps uses the TLS listener.
		String listener = "ldaps".equals(protocol) ? "ldaps" : "ldap";
		return listener + "://localhost:" + server.getListenPort(listener);
	}

	private static SJbaseLdapConfiguration conf(String protocol, String searchUser, String searchDN, String userAttr) {
		// An empty searchUser makes the login build the user DN from userAttr and searchDN instead
		// of searching for it.
		return new SJbaseLdapConfiguration(url(protocol), protocol, 5, searchUser, "search-pw", searchDN, userAttr);
	}

	private static SJbaseLdapGroupConfiguration groupConf(String protocol, String searchDN) {
		return new SJbaseLdapGroupConfiguration(url(protocol), protocol, 5, SEARCH_USER, "search-pw", searchDN);
	}

	/**
	 * Returns the error code of the expected SJbaseExAuthenticationException; if the login
	 * succeeds, the test fails with the ID and password in the message.
	 */
	private static int loginError(SJbaseLdapConfiguration conf, String userID, String pwd) {
		try {
			new SJbaseLdapBind().execute(conf, userID, pwd);
		} catch (SJbaseExAuthenticationException e) {
			return e.getErrCode();
		}
		throw new AssertionError("login succeeded: " + userID + "/" + pwd);
	}

	private static Set<String> set(String... names) {
		return new HashSet<String>(Arrays.asList(names));
	}

	/** 平文LDAPでユーザDNを組み立てて、LDAPS と StartTLS で検索してからログインする */
	@Test
	public void loginOverEachProtocol() {
		// The DN is built as cn=<id>,<searchDN>; the parentheses in ann(dev) stay as they are, as
		// the expected value shows.
		SJbaseExternalAccountInfo direct = new SJbaseLdapBind().execute(conf("ldap", "", USERS, "cn"), "ann(dev)", "ann-pw");
		assertEquals("cn=ann(dev)," + USERS, direct.getAuthServerInfo());
		for (String protocol : new String[] { "ldaps", "starttls" }) {
			SJbaseExternalAccountInfo account = new SJbaseLdapBind().execute(
					conf(protocol, SEARCH_USER, BASE, "sAMAccountName"), "ann(dev)", "ann-pw");
			assertEquals("ann(dev)", account.getUserId());
			assertEquals("cn=ann(dev)," + USERS, account.getAuthServerInfo());
		}
	}

	/** 誤ったパスワード、空のパスワードは拒否し、存在しないユーザはコード 3 */
	@Test
	public void loginRefused() {
		SJbaseLdapConfiguration conf = conf("ldap", SEARCH_USER, BASE, "sAMAccountName");
		// Both refusals give code 0, the unset code; the empty password must be refused because
		// LDAP may treat such a bind as unauthenticated and let it succeed.
		assertEquals(0, loginError(conf, "ann(dev)", "wrong"));
		assertEquals(0, loginError(conf("ldap", "", USERS, "cn"), "ann(dev)", ""));
		assertEquals(3, loginError(conf, "nobody", "ann-pw"));
	}

	/** トラストストアに無いサーバ証明書は StartTLS でもコード 4（ログインとグループ取得） */
	@Test
	public void untrustedCertificateOverStartTls() throws Exception {
		File untrusted = tmp.newFolder("untrusted");
		KeyStore empty = KeyStore.getInstance("JKS");
		empty.load(null, null);
		storeTrust(untrusted, empty);
		String dataPath = System.getProperty("SN_DataPath");
		System.setProperty("SN_DataPath", untrusted.getPath());
		try {
			assertEquals(4, loginError(conf("starttls", SEARCH_USER, BASE, "sAMAccountName"), "ann(dev)", "ann-pw"));
			// Runs only if the login gave code 4; group retrieval must then throw with code 4 as
			// well, or fail() is reached.
			new SJbaseGetGroupLdapBind(new SJbaseExternalAccountInfo("ann(dev)")).execute(groupConf("starttls", BASE));
			fail("groups read over an untrusted connection");
		} catch (SJbaseExGetGroupException e) {
			assertEquals(4, e.getErrCode());
		} finally {
			System.setProperty("SN_DataPath", dataPath);
		}
	}

	/** ログインしたユーザの直接、プライマリ、入れ子のグループと、入れ子の階層の上限 */
	@Test
	public void userGroups() {
		SJbaseExternalAccountInfo account = new SJbaseLdapBind().execute(
				conf("starttls", SEARCH_USER, BASE, "sAMAccountName"), "ann(dev)", "ann-pw");
		SJbaseLdapGroupConfiguration conf = groupConf("ldaps", "abbr");
		new SJbaseGetGroupLdapBind(account).execute(conf);
		assertEquals(BASE, conf.getSearchDN());
		// The size check of 4 also shows that no group is listed twice, because the list keeps
		// duplicates.
		assertEquals(set("Domain Users", "dev (eu", "staff", "all"), new HashSet<String>(account.getUserGroup()));
		assertEquals(4, account.getUserGroup().size());

		// With the nesting limit set to 2, "all" is no longer reached while the other three groups
		// still are.
		System.setProperty("SN_NEST_GROUP_LEVEL_CNT", "2");
		try {
			SJbaseExternalAccountInfo limited = new SJbaseGetGroupLdapBind(new SJbaseExternalAccountInfo("ann(dev)"))
					.execute(groupConf("starttls", BASE));
			assertEquals(set("Domain Users", "dev (eu", "staff"), new HashSet<String>(limited.getUserGroup()));
		} finally {
			System.clearProperty("SN_NEST_GROUP_LEVEL_CNT");
		}
	}

	/** グループのチェック（グループは true、ユーザは false） */
	@Test
	public void checkGroup() {
		SJbaseCheckGroupLdapBind check = new SJbaseCheckGroupLdapBind();
		// A group name gives true and a user ID gives false, both checked over the plain ldap
		// listener.
		assertTrue(check.execute(groupConf("ldap", BASE), "dev (eu").getGroupInfo());
		assertFalse(check.execute(groupConf("ldap", BASE), "ann(dev)").getGroupInfo());
	}
}
