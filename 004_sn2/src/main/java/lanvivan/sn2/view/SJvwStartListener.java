/*
 * Prepares logging and startup properties when the web application starts, then connects to the
 * data supplier before the first request needs it. A connection failure is logged as a warning and
 * does not stop the application from starting. contextDestroyed only logs the end.
 */
package lanvivan.sn2.view;

import java.rmi.RemoteException;

import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

import lanvivan.sn2.base.property.SJbaseSystemPropertiesManager;
import lanvivan.sn2.com.utility.SJcLogUty;
import lanvivan.sn2.datasupplier.SJdsSupplierMgr;

/**
 * Web アプリケーションの起動<br>
 * ログの出力先（SN_LogPath が無ければ Jetty のログフォルダ jetty.logs）、起動設定ファイル
 * （SN_EnvFile）の読み込み、データサプライヤの接続（RMI サーバとストレージシステム、
 * datasupplier.properties の接続先）を行う。接続できない場合はログに残し、最初の使用時に
 * 接続し直す。
 */
public class SJvwStartListener implements ServletContextListener {

	/** ログの機能名 */
	private static final String FUNCTION = "SN2";

	@Override
	public void contextInitialized(ServletContextEvent event) {
		// SN_LogPath is taken from jetty.logs only when SN_LogPath is unset, so an explicit
		// setting wins. The value is in place before the properties manager and the logger are
		// first used below.
		if (System.getProperty("SN_LogPath") == null && System.getProperty("jetty.logs") != null) {
			System.setProperty("SN_LogPath", System.getProperty("jetty.logs"));
		}
		new SJbaseSystemPropertiesManager().initialize(0);
		SJcLogUty.getLogger().info(FUNCTION, getClass().getSimpleName(), "contextInitialized",
				"start (SN_EnvFile=" + System.getProperty("SN_EnvFile") + ")");
		SJdsSupplierMgr mgr = SJdsSupplierMgr.getSupplierMgr();
		// Both connection calls share one try, so a RemoteException from getRmiObjKV skips
		// getRmiObj. Startup then continues with only the warning logged.
		try {
			mgr.getRmiObjKV();
			mgr.getRmiObj();
		} catch (RemoteException e) {
			SJcLogUty.getLogger().warn(FUNCTION, getClass().getSimpleName(), "contextInitialized",
					"data supplier not connected (retried on first use)", e);
		}
	}

	@Override
	public void contextDestroyed(ServletContextEvent event) {
		SJcLogUty.getLogger().info(FUNCTION, getClass().getSimpleName(), "contextDestroyed", "end");
	}
}
