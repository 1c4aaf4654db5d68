/*
 * Runs the screen servlet in an embedded Jetty server on a free loopback port, after
 * SJdsTestServers has started the RMI server and storage system, and drives it with plain HTTP
 * requests. request keeps the session cookie and the optional forwarded client address in instance
 * fields. JUnit makes a new instance for each test, so each test starts with neither, logs in
 * first, and depends on the order of its own calls. formId takes the dc value from a page so that
 * the next POST targets the form that page showed.
 */
package lanvivan.sn2.view;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.nio.SelectChannelConnector;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import lanvivan.sn2.datasupplier.SJdsTestServers;

/**
 * 画面のサーブレット（プロセス内の Jetty 8、RMI サーバとストレージシステムのスタンドイン）：
 * ログインの拒否と成功、ツリー、部品の画面、行の選択とメニューで開く次の表示、一覧の値と行の無い表、
 * チェックボックスの変更を受ける画面、ライセンスの無い遠隔のブラウザ（X-Forwarded-For のアドレス）
 */
public class SJvwServletTest {

	/**
	 * COMPONENTS is used both to open the components screen by URL and to find its tree link.
	 */
	private static final String COMPONENTS = "lanvivan.sn2.controller.topwindow.ownership.components.SJctrOwnerShipComponentsDC";

	/**
	 * The server is shared by all tests and stopped in stop.
	 */
	private static Server server;

	/**
	 * url is the context's base address, holding the port Jetty chose.
	 */
	private static String url;

	/**
	 * cookie holds the session cookie from the latest Set-Cookie answer and is sent back on each
	 * request.
	 */
	private String cookie;

	/** ブラウザのアドレス（null はこのマシン） */
	private String client;

	@BeforeClass
	public static void start() throws Exception {
		SJdsTestServers.start();
		server = new Server();
		SelectChannelConnector connector = new SelectChannelConnector();
		connector.setHost("127.0.0.1");
		// Port 0 lets Jetty pick a free port, which is read back after start.
		connector.setPort(0);
		// setForwarded makes Jetty take the client address from X-Forwarded-For, which the remote
		// browser test relies on.
		connector.setForwarded(true);
		server.addConnector(connector);
		ServletContextHandler context = new ServletContextHandler(ServletContextHandler.SESSIONS);
		context.setContextPath("/sn2");
		// The start listener runs when the context starts, before any request reaches the servlet.
		context.addEventListener(new SJvwStartListener());
		context.addServlet(SJvwServlet.class, "/");
		server.setHandler(context);
		server.start();
		url = "http://127.0.0.1:" + connector.getLocalPort() + "/sn2/";
	}

	@AfterClass
	public static void stop() throws Exception {
		server.stop();
	}

	/** GET（form が null）または POST して、セッションの cookie を保ったまま画面を返す */
	private String request(String query, String form) throws IOException {
		HttpURLConnection c = (HttpURLConnection) new URL(url + query).openConnection();
		if (cookie != null) {
			c.setRequestProperty("Cookie", cookie);
		}
		if (client != null) {
			// Jetty はつないだままの接続の次の要求にもこのアドレスを残す
			c.setRequestProperty("X-Forwarded-For", client);
			c.setRequestProperty("Connection", "close");
		}
		if (form != null) {
			// Writing a body makes HttpURLConnection send a POST instead of a GET.
			c.setDoOutput(true);
			try (OutputStream out = c.getOutputStream()) {
				out.write(form.getBytes(StandardCharsets.UTF_8));
			}
		}
		if (c.getHeaderField("Set-Cookie") != null) {
			// Only the name=value part before the first ; is kept, dropping cookie attributes.
			cookie = c.getHeaderField("Set-Cookie").split(";")[0];
		}
		// getInputStream throws an IOException for an error status, so a screen answering with an
		// error fails the test.
		try (InputStream in = c.getInputStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	private static String formId(String page) {
		// 17 is the length of name="dc" value=", so from points just past the opening quote of the
		// value.
		int from = page.indexOf("name=\"dc\" value=\"") + 17;
		return page.substring(from, page.indexOf('"', from));
	}

	@Test
	public void loginAndComponentsScreen() throws Exception {
		String page = request("", "login=1&user=sysadmin&password=wrong");
		assertTrue(page, page.contains("Login refused"));
		// After a refused login the tree has no COMPONENTS entry.
		assertFalse(request("", null).contains("COMPONENTS"));

		// ログインは前のセッション（拒否されたログインのセッション）を使わない
		request("", "login=1&user=sysadmin&password=wrong");
		String refused = cookie;
		page = request("", "login=1&user=sysadmin&password=sysadmin");
		assertTrue(page, page.contains("<a href=\"?open=" + COMPONENTS + "\">"));
		// A different cookie shows the successful login started a new session.
		assertNotEquals(refused, cookie);

		page = request("?open=" + COMPONENTS, null);
		assertTrue(page, page.contains("DKC-1"));
		// The POST sends s: and S: entries for COM_TABLE with value 1 and the menu action for
		// export, tied by dc to the page just opened.
		page = request("", "dc=" + formId(page) + "&s:COM_TABLE=1&S:COM_TABLE=1&do=m:COM_ACTION_MENU:ACT_EXPORT");
		assertTrue(page, page.contains("export.csv"));
		// The export is fetched in the same session and is expected to contain DKC-1.
		assertTrue(request("?export=1", null).contains("DKC-1"));
	}

	/** ポート状態の画面のアダプタごとの一覧は要素ごとに1行。行を返さない表のモデル（対象の LDEV の無い LUN のプロパティ）は空の表 */
	@Test
	public void listsAndTablesWithoutRows() throws Exception {
		request("", "login=1&user=sysadmin&password=sysadmin");
		String page = request("?open=lanvivan.sn2.controller.topwindow.portcondition.SJctrPortConditionDC", null);
		assertTrue(page, page.contains("<li>{COM_CHA_NAME=CHA-1PF, COM_PORT_CONDITION=[{COM_CONDITION=1, COM_PORT_NAME=3A}]}</li>"));
		page = request("?open=lanvivan.sn2.controller.topwindow.comdialog.lundetail.SJctrLunInfoPropertyDC", null);
		// The LUN property table has no rows but still shows its caption and no error block.
		assertTrue(page, page.contains("<caption>COM_TABLE_LUN</caption>") && !page.contains("class=\"error\""));
	}

	/** リモートパスの削除：チェックしたパスを画面が受け、最小のパス数（1）を残すよう残りのチェックボックスを無効にする */
	@Test
	public void checkBoxChangeGoesToTheScreen() throws Exception {
		request("", "login=1&user=sysadmin&password=sysadmin");
		String page = request("?open=lanvivan.sn2.controller.topwindow.replication.connections.to.SJctrRemoteConnectionsToDC", null);
		page = request("", "dc=" + formId(page) + "&s:COM_TABLE=1&S:COM_TABLE=0&do=m:COM_ACTION_MENU:ACT_REMOVE_REMOTE_PATHS");
		String box = "COM_REMOTE_PATHS_PANEL/COM_PORT_ID_INFO_%d/COM_CHECK_PORT_ID";
		// Boxes 0 and 1 are both sent as checked with apply. The page answers with box 0 checked
		// and box 1 disabled.
		page = request("", "dc=" + formId(page) + "&k:" + String.format(box, 0) + "=1&K:" + String.format(box, 0) + "=1&k:"
				+ String.format(box, 1) + "=1&K:" + String.format(box, 1) + "=1&do=apply");
		assertTrue(page, page.contains("name=\"K:" + String.format(box, 0) + "\" value=\"1\" checked>"));
		assertTrue(page, page.contains("name=\"K:" + String.format(box, 1) + "\" value=\"1\" disabled>"));
	}

	/** SN ライセンスの無い遠隔のブラウザ：ツリーはタスクだけで、URL でもツリーに無い画面は開かない */
	@Test
	public void remoteBrowserWithoutLicenceOpensOnlyItsTree() throws Exception {
		// Setting client adds X-Forwarded-For to every later request of this test only.
		client = "192.0.2.1";
		String page = request("", "login=1&user=sysadmin&password=sysadmin");
		assertTrue(page, page.contains("TASKS") && !page.contains("COMPONENTS"));
		page = request("?open=" + COMPONENTS, null);
		assertTrue(page, page.contains("Not available: " + COMPONENTS));
		// A launch by parity group name resolves to the parity group screen, which is refused in
		// the same way.
		page = request("?launch=PG1-1", null);
		assertTrue(page, page.contains("Not available: lanvivan.sn2.controller.topwindow.arraygroup.SJctrPgDC"));
	}
}
