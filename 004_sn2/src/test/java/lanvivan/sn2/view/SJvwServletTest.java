package lanvivan.sn2.view;

import static org.junit.Assert.assertFalse;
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
 * ログインの拒否と成功、ツリー、部品の画面、行の選択とメニューで開く次の表示
 */
public class SJvwServletTest {

	private static final String COMPONENTS = "lanvivan.sn2.controller.topwindow.ownership.components.SJctrOwnerShipComponentsDC";

	private static Server server;

	private static String url;

	private String cookie;

	@BeforeClass
	public static void start() throws Exception {
		SJdsTestServers.start();
		server = new Server();
		SelectChannelConnector connector = new SelectChannelConnector();
		connector.setHost("127.0.0.1");
		connector.setPort(0);
		server.addConnector(connector);
		ServletContextHandler context = new ServletContextHandler(ServletContextHandler.SESSIONS);
		context.setContextPath("/sn2");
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
		if (form != null) {
			c.setDoOutput(true);
			try (OutputStream out = c.getOutputStream()) {
				out.write(form.getBytes(StandardCharsets.UTF_8));
			}
		}
		if (c.getHeaderField("Set-Cookie") != null) {
			cookie = c.getHeaderField("Set-Cookie").split(";")[0];
		}
		try (InputStream in = c.getInputStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	private static String formId(String page) {
		int from = page.indexOf("name=\"dc\" value=\"") + 17;
		return page.substring(from, page.indexOf('"', from));
	}

	@Test
	public void loginAndComponentsScreen() throws Exception {
		String page = request("", "login=1&user=sysadmin&password=wrong");
		assertTrue(page, page.contains("Login refused"));
		assertFalse(request("", null).contains("COMPONENTS"));

		page = request("", "login=1&user=sysadmin&password=sysadmin");
		assertTrue(page, page.contains("<a href=\"?open=" + COMPONENTS + "\">"));

		page = request("?open=" + COMPONENTS, null);
		assertTrue(page, page.contains("DKC-1"));
		page = request("", "dc=" + formId(page) + "&s:COM_TABLE=1&S:COM_TABLE=1&do=m:COM_ACTION_MENU:ACT_EXPORT");
		assertTrue(page, page.contains("export.csv"));
		assertTrue(request("?export=1", null).contains("DKC-1"));
	}
}
