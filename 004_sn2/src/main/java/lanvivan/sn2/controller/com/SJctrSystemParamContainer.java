/*
 * Decides once, in the constructor, whether the browser's address belongs to this machine and
 * keeps that answer. The HM check is passed to SJctrDataController on every call.
 */
package lanvivan.sn2.controller.com;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.UnknownHostException;

/**
 * システムパラメータ（HM か、ユーザのブラウザがこのマシン上か）
 */
public class SJctrSystemParamContainer {

	/** ブラウザがこのマシン上か */
	private final boolean localHost;

	/**
	 * コンストラクタ
	 * @param clientHost ユーザのブラウザのアドレス
	 */
	public SJctrSystemParamContainer(String clientHost) {
		this.localHost = isLocalAddress(clientHost);
	}

	/**
	 * HM か
	 * @return HM の場合 true
	 */
	public boolean isHM() {
		return SJctrDataController.isHM();
	}

	/**
	 * ユーザのブラウザがこのマシン上か
	 * @return このマシン上の場合 true
	 */
	public boolean isLocalHost() {
		return localHost;
	}

	/**
	 * アドレスがこのマシンのものか（ループバックまたはこのマシンのインタフェースのアドレス）
	 */
	private static boolean isLocalAddress(String host) {
		if (host == null) {
			return false;
		}
		try {
			// A host name may be resolved through DNS. An address bound to any local interface
			// also counts as local. Resolution and interface errors give false.
			InetAddress addr = InetAddress.getByName(host);
			return addr.isLoopbackAddress() || addr.isAnyLocalAddress() || NetworkInterface.getByInetAddress(addr) != null;
		} catch (UnknownHostException | SocketException e) {
			return false;
		}
	}
}
