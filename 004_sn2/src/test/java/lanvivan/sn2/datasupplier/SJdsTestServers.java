package lanvivan.sn2.datasupplier;

import java.io.File;
import java.net.ServerSocket;
import java.rmi.registry.LocateRegistry;
import java.util.Properties;

import com.elbelio.lanvivan.rmi.server.SanRmiServer;

import lanvivan.stubs.SJstubStorageSystem;

/**
 * Starts the storage system stand-in (storage.json) and the RMI server once per test JVM on free ports,
 * and points SJdsSupplierMgr's settings at them through the datasupplier.* system properties.
 */
public class SJdsTestServers {

	private static boolean started;

	/**
	 * Starts both servers unless they are running.
	 * @throws Exception if they cannot start
	 */
	public static synchronized void start() throws Exception {
		if (started) {
			return;
		}
		System.setProperty("java.rmi.server.hostname", "127.0.0.1");
		int standinPort = freePort();
		SJstubStorageSystem.loadConfig(null);
		SJstubStorageSystem.start(LocateRegistry.createRegistry(standinPort));
		Properties settings = SanRmiServer.loadSettings(null);
		settings.setProperty("storage.port", String.valueOf(standinPort));
		settings.setProperty("rmi.port", String.valueOf(freePort()));
		settings.setProperty("auditlog.file", "target/auditlog-test.log");
		SanRmiServer.start(settings);
		SanRmiServer.getAuditLogManager().readAuditLogs(new File("../001_managers/define_auditlog"));
		System.setProperty("datasupplier.rmi.port", settings.getProperty("rmi.port"));
		System.setProperty("datasupplier.storage.port", String.valueOf(standinPort));
		started = true;
	}

	private static int freePort() throws Exception {
		try (ServerSocket socket = new ServerSocket(0)) {
			return socket.getLocalPort();
		}
	}
}
