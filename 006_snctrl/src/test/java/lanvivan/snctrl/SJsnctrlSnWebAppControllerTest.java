/*
 * Starts the service controller's main in a separate JVM inside the layout built by
 * prepare-site.sh, with a free HTTP port and a chosen monitoring period. It observes the
 * controller from outside through HTTP probes, child processes, the lock file and the log files.
 * waitUntil polls every 200 ms until a deadline. tearDown stops each controller it launched, then
 * force-kills its descendants and the recorded Jetty.
 */
package lanvivan.snctrl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * サービス制御 (SJsnctrlSnWebAppController の main) を別プロセスで起動し、
 * prepare-site.sh で作成した実行レイアウトの Jetty 8 を起動・再起動・停止することを確認する。
 */
public class SJsnctrlSnWebAppControllerTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/** 起動したサービス制御（最初のもの）と、起動したすべてのサービス制御 */
	private Process controller;
	private final List<Process> started = new ArrayList<Process>();

	/** 最初に起動された Jetty */
	private ProcessHandle jetty;

	/** 拠点ディレクトリ、起動フォルダ、HTTP ポート */
	private File site;
	private File run;
	private int port;

	@After
	public void tearDown() throws Exception {
		for (Process p : started) {
			// Descendants are collected before destroy, because once the controller exits they can
			// no longer be found through it.
			List<ProcessHandle> children = p.descendants().collect(Collectors.toList());
			p.destroy();
			p.waitFor(20, TimeUnit.SECONDS);
			children.forEach(ProcessHandle::destroyForcibly);
		}
		if (jetty != null) {
			jetty.destroyForcibly();
		}
	}

	/** 起動直後に Jetty が設定ポートで応答し、Jetty のプロセスを殺すと監視周期内に再起動され、その出力がログに残る */
	@Test
	public void jettyAnswersAndIsRestartedAfterItsProcessIsKilled() throws Exception {
		controller = start(prepare("1"));
		waitUntil(this::answers, 30);
		jetty = controller.children().findFirst().get();
		jetty.destroyForcibly();
		waitUntil(() -> !jetty.isAlive(), 10);
		waitUntil(this::answers, 30);
		// A different pid shows that the controller started a new Jetty.
		assertFalse(jetty.pid() == controller.children().findFirst().get().pid());
		// Jetty's stderr is captured in webappctrl/SN_Jetty-stderr.log, including the connector
		// start line for the chosen port.
		assertTrue(log("SN_Jetty-stderr.log").contains("Started SelectChannelConnector@127.0.0.1:" + port));
	}

	/** 同じ拠点の2つ目のサービス制御はロックを取れず何も起動しない */
	@Test
	public void secondControllerOnTheSameSiteIsRefused() throws Exception {
		controller = start(prepare("1"));
		waitUntil(this::answers, 30);
		Process second = start(run);
		assertTrue(second.waitFor(20, TimeUnit.SECONDS));
		// The first controller's FileHandler holds the lock on SN_Standard.log, so the second
		// controller's log goes to SN_Standard.log.1.
		assertTrue(log("SN_Standard.log.1").contains("SJsnctrlSnLockUtility.lock() error (" + site + File.separator + "LOCKFILE)"));
		assertEquals(1, controller.children().count());
	}

	/** サービス制御を終了させると Jetty が停止し、LOCKFILE が削除される */
	@Test
	public void terminationStopsJettyAndRemovesLockFile() throws Exception {
		controller = start(prepare("1"));
		waitUntil(this::answers, 30);
		assertTrue(new File(site, "LOCKFILE").exists());
		jetty = controller.children().findFirst().get();
		// destroy asks for normal termination, so the controller's shutdown handling gets the
		// chance to stop Jetty and delete LOCKFILE.
		controller.destroy();
		assertTrue(controller.waitFor(20, TimeUnit.SECONDS));
		waitUntil(() -> !jetty.isAlive(), 10);
		assertFalse(answers());
		assertFalse(new File(site, "LOCKFILE").exists());
	}

	/** 監視周期が数値でない場合は警告を出し、既定の 5 秒のままとする */
	@Test
	public void invalidPeriodKeepsFiveSeconds() throws Exception {
		// prepare-site.sh is not run here; the controller must exit by itself within 20 seconds
		// after logging the warning.
		site = new File(tmp.getRoot(), "u/site");
		run = new File(site, "bat/snctrl/run");
		writeSettings("abc");
		Process p = start(run);
		assertTrue(p.waitFor(20, TimeUnit.SECONDS));
		String log = log("SN_Standard.log");
		assertTrue(log.contains("format is error. keyname (SJ_SURVEILLANCE_PERIOD_TIME)"));
		// The period is logged in milliseconds, so the default of 5 seconds appears as 5000.
		assertTrue(log.contains("period (5000)"));
	}

	/** prepare-site.sh で実行レイアウトを作成し、監視周期と空きポートを設定する */
	private File prepare(String period) throws Exception {
		File root = tmp.getRoot();
		Process p = new ProcessBuilder("sh", "prepare-site.sh", root.getPath()).inheritIO().start();
		assertEquals(0, p.waitFor());
		site = new File(root, "u/site");
		run = new File(site, "bat/snctrl/run");
		writeSettings(period);
		return run;
	}

	private void writeSettings(String period) throws IOException {
		port = freePort();
		File props = new File(run, "webappctrl/webappctrl.properties");
		props.getParentFile().mkdirs();
		// ISO-8859-1 is the encoding Properties.load uses for byte streams; the stop port also
		// gets its own free port.
		Files.write(props.toPath(), ("SJ_SURVEILLANCE_PERIOD_TIME=" + period + "\nSJ_PROXY_PORT_NO=" + port
				+ "\nSJ_SERVICE_STOP_PORT_NO=" + freePort() + "\n").getBytes(StandardCharsets.ISO_8859_1));
	}

	private Process start(File dir) throws IOException {
		// Uses the Surefire test class path when it is set, so the child JVM sees the same classes
		// as the test.
		String cp = System.getProperty("surefire.test.class.path", System.getProperty("java.class.path"));
		Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", cp,
				SJsnctrlSnWebAppController.class.getName()).directory(dir)
				.redirectOutput(ProcessBuilder.Redirect.DISCARD).redirectErrorStream(true).start();
		started.add(p);
		return p;
	}

	private String log(String name) throws IOException {
		return new String(Files.readAllBytes(new File(run, "webappctrl/" + name).toPath()), StandardCharsets.UTF_8);
	}

	private boolean answers() {
		try {
			HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + port + "/").openConnection();
			c.setConnectTimeout(1000);
			c.setReadTimeout(5000);
			// Any HTTP status, even an error page, counts as answering; a refused or timed-out
			// connection does not.
			return c.getResponseCode() > 0;
		} catch (IOException e) {
			return false;
		}
	}

	private static int freePort() throws IOException {
		try (ServerSocket s = new ServerSocket(0)) {
			return s.getLocalPort();
		}
	}

	private static void waitUntil(BooleanSupplier condition, int seconds) throws InterruptedException {
		long end = System.currentTimeMillis() + seconds * 1000L;
		while (!condition.getAsBoolean()) {
			// Fails only if the condition is still false after the deadline; 30 seconds allows
			// about 150 polls.
			assertTrue("timed out", System.currentTimeMillis() < end);
			Thread.sleep(200);
		}
	}
}
