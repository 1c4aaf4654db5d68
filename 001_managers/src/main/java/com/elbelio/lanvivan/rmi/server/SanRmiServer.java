/*
 * Starts the server. main reads properties from the file named by the first argument or from the
 * classpath resource. start then builds the general-parameter template, the remote object and
 * three managers, creates an RMI registry on rmi.port and binds the exported object under
 * rmi.name, exporting it on that same port. The static fields are the shared state that the other
 * server classes reach through the getters, so they hold null until start has run. The managers
 * are initialized in a fixed order: authentication, then resource lock, then audit log.
 */
package com.elbelio.lanvivan.rmi.server;

import com.elbelio.lanvivan.data.SanData;
import com.elbelio.lanvivan.rmi.server.managers.SanAuditLogManager;
import com.elbelio.lanvivan.rmi.server.managers.SanAuthenticationManager;
import com.elbelio.lanvivan.rmi.server.managers.SanResourcelockManager;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.rmi.registry.LocateRegistry;
import java.rmi.server.UnicastRemoteObject;
import java.util.Properties;
import java.util.logging.Logger;

/**
 * RMI サーバ（キー・バリューインタフェース）の起動クラス。<br>
 * 設定ファイル（既定: クラスパスの sanrmiserver.properties、または第1引数のファイル）を読み込み、
 * リモートオブジェクトとマネージャを作成して、rmi.port の RMI レジストリに rmi.name で登録する。
 * 作業ディレクトリに監査ログの定義 define_auditlog/ を置く。
 */
public class SanRmiServer {
	private static final Logger logger = Logger.getLogger("com.elbelio.lanvivan.rmi.server");
	private static Properties settings;
	/**
	 * Returned by reference from getGeneralParameter, so a caller that changes it changes the one
	 * shared template.
	 */
	private static SanData generalParameter;
	private static SanRemoteObject remoteObject;
	private static SanAuthenticationManager authenticationManager;
	private static SanResourcelockManager resourcelockManager;
	private static SanAuditLogManager auditLogManager;

	/**
	 * 起動する。
	 * @param args 設定ファイル（省略時はクラスパスの sanrmiserver.properties）
	 * @throws Exception 起動できない場合
	 */
	public static void main(String[] args) throws Exception {
		// Only the first argument is read; any further arguments are ignored.
		start(loadSettings(args.length > 0 ? args[0] : null));
	}

	/**
	 * 設定を読み込む。
	 * @param file 設定ファイル（null の場合はクラスパスの sanrmiserver.properties）
	 * @return 設定
	 * @throws IOException 読み込めない場合
	 */
	public static Properties loadSettings(String file) throws IOException {
		Properties props = new Properties();
		// try-with-resources closes the stream whether or not load succeeds.
		try (InputStream in = file != null ? new FileInputStream(file) : SanRmiServer.class.getResourceAsStream("/sanrmiserver.properties")) {
			props.load(in);
		}
		return props;
	}

	/**
	 * 一般パラメータの雛形、リモートオブジェクト、マネージャを作成して初期化し、リモートオブジェクトを登録する。
	 * @param props 設定
	 * @throws Exception 登録できない場合
	 */
	public static synchronized void start(Properties props) throws Exception {
		// Stored before the managers are built because SanAuditLog.initialize reads auditlog.file
		// through getSettings.
		settings = props;
		// A hostname given on the command line wins; otherwise rmi.host, which must be present
		// because System.setProperty rejects a null value, becomes the address written into
		// exported stubs, and it has to be set before exportObject below.
		if (System.getProperty("java.rmi.server.hostname") == null)
			System.setProperty("java.rmi.server.hostname", props.getProperty("rmi.host"));

		// マネージャは initialize() で雛形とリモートオブジェクトを、ロック管理は認証管理を参照する
		generalParameter = new SanData("GeneralParameter");
		// Integer.parseInt throws NumberFormatException when storage.port is missing or not a
		// number, before anything is exported.
		remoteObject = new SanRemoteObject(props.getProperty("storage.host"), Integer.parseInt(props.getProperty("storage.port")), props.getProperty("storage.name"));
		authenticationManager = new SanAuthenticationManager();
		authenticationManager.initialize();
		resourcelockManager = new SanResourcelockManager();
		resourcelockManager.initialize();
		auditLogManager = new SanAuditLogManager();
		auditLogManager.initialize();

		int port = Integer.parseInt(props.getProperty("rmi.port"));
		// createRegistry fails when the port is already taken, so start cannot be run twice with
		// the same rmi.port in one JVM; rebind replaces any object already bound under rmi.name.
		LocateRegistry.createRegistry(port).rebind(props.getProperty("rmi.name"), UnicastRemoteObject.exportObject(remoteObject, port));
		logger.info(String.format("SanRmiServer ready : port=%d, name=%s", port, props.getProperty("rmi.name")));
	}

	/** @return ロガー */
	public static Logger getLogger() {
		return logger;
	}

	/** @return 設定 */
	public static Properties getSettings() {
		return settings;
	}

	/** @return 一般パラメータの雛形 */
	public static SanData getGeneralParameter() {
		return generalParameter;
	}

	/** @return リモートオブジェクト */
	public static SanRemoteObject getRemoteObject() {
		return remoteObject;
	}

	/** @return 認証管理 */
	public static SanAuthenticationManager getAuthenticationManager() {
		return authenticationManager;
	}

	/** @return リソースロック管理 */
	public static SanResourcelockManager getResourcelockManager() {
		return resourcelockManager;
	}

	/** @return 監査ログ管理 */
	public static SanAuditLogManager getAuditLogManager() {
		return auditLogManager;
	}
}
