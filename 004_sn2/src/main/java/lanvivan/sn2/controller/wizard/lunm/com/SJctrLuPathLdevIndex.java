package lanvivan.sn2.controller.wizard.lunm.com;

/**
 * LU パスの LDEV（LDKC、CU、LDEV とポート、ホストグループ（iSCSI ポートは iSCSI ターゲット）の番号）
 */
public class SJctrLuPathLdevIndex {

	private final short ldkc;
	private final short cu;
	private final short ldev;
	private final short port;
	private final short hostGroup;

	/**
	 * コンストラクタ
	 * @param ldkc		LDKC
	 * @param cu		CU
	 * @param ldev		LDEV
	 * @param port		ポート番号
	 * @param hostGroup	ホストグループ番号
	 */
	public SJctrLuPathLdevIndex(int ldkc, int cu, int ldev, int port, int hostGroup) {
		this.ldkc = (short) ldkc;
		this.cu = (short) cu;
		this.ldev = (short) ldev;
		this.port = (short) port;
		this.hostGroup = (short) hostGroup;
	}

	public short getLdkc() {
		return ldkc;
	}

	public short getCu() {
		return cu;
	}

	public short getLdev() {
		return ldev;
	}

	public short getPort() {
		return port;
	}

	public short getHostGroup() {
		return hostGroup;
	}
}
