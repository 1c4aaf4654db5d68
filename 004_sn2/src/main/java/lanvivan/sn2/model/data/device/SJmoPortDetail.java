/*
 * Copies the port fields from a storage system port record and lets the data manager add the iSCSI
 * address, TCP port and speed afterwards; ordering and lookup by port number come from
 * SJmoPortIndex.
 */
package lanvivan.sn2.model.data.device;

import lanvivan.serverux.dataimpl.RJiPortInfoDetail;

/**
 * ポート詳細（種別、表示名、属性、LUN セキュリティ、WWN と、iSCSI ポートのアドレスと現在の速度）
 */
public class SJmoPortDetail extends SJmoPortIndex {

	static final long serialVersionUID = 1L;

	/** ポート種別: ファイバチャネル */
	public static final byte PORT_KIND_FIBRE = 2;
	/** ポート種別: iSCSI */
	public static final byte PORT_KIND_ISCSI = 5;

	private Byte byPortKindNo;
	private String strPortDisplayName;
	private short sAttribute;
	private boolean bSecuritySwitch;
	private String strWwn;
	/**
	 * These three defaults stay for ports that are not iSCSI or are missing from the iSCSI
	 * response, since only setIscsiPort changes them.
	 */
	private String strIpAddress = "";
	private int iTcpPort = -1;
	private String strCurrentSpeed = "";

	/**
	 * ストレージシステムのポート詳細から作成する
	 * @param rmiPort ポート詳細
	 */
	public SJmoPortDetail(RJiPortInfoDetail rmiPort) {
		super(rmiPort.getSPort());
		byPortKindNo = rmiPort.getByPortKindNo();
		strPortDisplayName = rmiPort.getStrPortName();
		sAttribute = rmiPort.getSAttribute();
		// The switch is on only when the byte is exactly 1; any other value reads as off.
		bSecuritySwitch = rmiPort.getBySecuritySwitch() == 1;
		strWwn = rmiPort.getStrWWN();
	}

	/**
	 * iSCSI ポートの情報を設定する
	 * @param strIpAddress		IP アドレス
	 * @param iTcpPort			TCP ポート番号
	 * @param strCurrentSpeed	現在の速度
	 */
	public void setIscsiPort(String strIpAddress, int iTcpPort, String strCurrentSpeed) {
		// Called by SJmoModelDataMgr after construction; the values are stored as given, including
		// an empty speed.
		this.strIpAddress = strIpAddress;
		this.iTcpPort = iTcpPort;
		this.strCurrentSpeed = strCurrentSpeed;
	}

	public Byte getByPortKindNo() {
		return byPortKindNo;
	}
	public String getStrPortDisplayName() {
		return strPortDisplayName;
	}
	public short getSAttribute() {
		return sAttribute;
	}
	public boolean isBSecuritySwitch() {
		return bSecuritySwitch;
	}
	public String getStrWwn() {
		return strWwn;
	}
	public String getStrIpAddress() {
		return strIpAddress;
	}
	public int getITcpPort() {
		return iTcpPort;
	}
	public String getStrCurrentSpeed() {
		return strCurrentSpeed;
	}
}
