/*
 * Creates an SSLSocketFactory whose server-certificate checks use the JKS file named by the
 * javax.net.ssl.trustStore system property, which is read fresh on every call. SJbaseLdapBind sets
 * that property first. For ldaps it then names this class as the JNDI LDAP socket factory, and
 * JNDI invokes the static getDefault; for StartTLS it calls getDefault itself. No key managers are
 * supplied, so the client presents no certificate of its own.
 */
package lanvivan.sn2.base.authentication.module.external.common;

import java.io.FileInputStream;
import java.io.IOException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;

import javax.net.SocketFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

import lanvivan.sn2.base.authentication.def.SJbaseHcsConst;
import lanvivan.sn2.base.authentication.module.external.exception.SJbaseExCommunicationException;
import lanvivan.sn2.com.utility.Logger.inf.SJcLoggerInterface;
import lanvivan.sn2.com.utility.SJcLogUty;

/**
 *
 * 共通クラス<br>
 * LDAPS接続に使用する接続ソケットの生成を行う。
 */
public abstract class SJbaseCustomSocketFactory extends SocketFactory {

	/** ロガーインタフェース */
	private static SJcLoggerInterface logger = SJcLogUty.getLogger();

	/** モジュール */
	private static final String module = "CustomSocketFactory";

	/**
	 * CustomSocketFactoryを生成する。<br>
	 * @return SSLSocketFactory カスタムソケットファクトリクラス
	 * @throws SJbaseExCommunicationException 通信例外
	 */
	public static SSLSocketFactory getDefault() {
		String method = "getDefault";
		logger.info(module, method, "", "start");

		SSLContext sslcontext = null;
		SSLSocketFactory ssf = null;
		try {
			KeyStore trustStore = KeyStore.getInstance("JKS");
			// Precondition: the property must name a readable file. A missing file throws
			// FileNotFoundException, an IOException, which is mapped to the communication error
			// below.
			FileInputStream fis = new FileInputStream(System
					.getProperty("javax.net.ssl.trustStore"));
			try {
				// A null password loads the entries without checking the store's integrity, and
				// trusted-certificate entries need no password to read.
				trustStore.load(fis, null);
			} finally {
				// Closed in finally so that the file handle is released even when load fails.
				fis.close();
			}
			logger
					.info(module, method, "keystoreFileName=", System
							.getProperty("javax.net.ssl.trustStore"));

			TrustManagerFactory tmf = TrustManagerFactory
					.getInstance("SunX509");
			tmf.init(trustStore);
			sslcontext = SSLContext.getInstance(SJbaseHcsConst.SN_SECURE_SOCKET_PROTOCOL);
			sslcontext.init(null, tmf.getTrustManagers(), null);

			ssf = sslcontext.getSocketFactory();
		} catch (KeyStoreException e1) {
			// Each checked failure is logged by type and replaced by a new
			// SJbaseExCommunicationException with no cause attached. Since getDefault declares no
			// throws clause, that exception must be unchecked.
			logger.info(module, method, "try to create SocketFactory for TLS",
					"failed by KeyStoreException");
			SJbaseExCommunicationException ce = new SJbaseExCommunicationException();
			throw ce;
		} catch (NoSuchAlgorithmException e1) {
			logger.info(module, method, "try to create SocketFactory for TLS",
					"failed by NoSuchAlgorithmException");
			SJbaseExCommunicationException ce = new SJbaseExCommunicationException();
			throw ce;
		} catch (CertificateException e1) {
			logger.info(module, method, "try to create SocketFactory for TLS",
					"failed by CertificateException");
			SJbaseExCommunicationException ce = new SJbaseExCommunicationException();
			throw ce;
		} catch (KeyManagementException e1) {
			logger.info(module, method, "try to create SocketFactory for TLS",
					"failed by KeyManagementException");
			SJbaseExCommunicationException ce = new SJbaseExCommunicationException();
			throw ce;
		} catch (IOException e1) {
			logger.info(module, method, "try to create SocketFactory for TLS",
					"failed by IOException");
			SJbaseExCommunicationException ce = new SJbaseExCommunicationException();
			throw ce;
		}

		logger.info(module, method, "", "end");
		// Non-null whenever this line is reached, because every failure above throws.
		return ssf;

	}
}
