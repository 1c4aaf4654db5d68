package lanvivan.sn2.controller.topwindow.portcondition;

import lanvivan.sn2.model.data.device.SJmoPortIndex;

/**
 * ポートの LED の状態とポートの位置（ストレージシステムの DKCKgetPortLEDStatus の1件）<br>
 * ポートインデックスの順に並ぶため、ポート詳細で Collections.binarySearch できる。
 */
public class SJctrDKCKgetPortLEDStatusInfo extends SJmoPortIndex {

	private static final long serialVersionUID = 1L;

	/** LED の状態：点灯（リンクアップ） */
	public static final int LED_ON = 1;

	/** LED の状態 */
	private final int iLedStatus;

	/** ポートのあるチャネルアダプタ（パッケージの位置） */
	private final String strPKLocation;

	/** 短縮ポート名 */
	private final String strShortPortName;

	/**
	 * コンストラクタ
	 * @param port				ポート番号
	 * @param iLedStatus		LED の状態
	 * @param strPKLocation		チャネルアダプタ
	 * @param strShortPortName	短縮ポート名
	 */
	public SJctrDKCKgetPortLEDStatusInfo(int port, int iLedStatus, String strPKLocation, String strShortPortName) {
		super(port);
		this.iLedStatus = iLedStatus;
		this.strPKLocation = strPKLocation;
		this.strShortPortName = strShortPortName;
	}

	public int getILedStatus() {
		return iLedStatus;
	}

	public String getStrPKLocation() {
		return strPKLocation;
	}

	public String getStrShortPortName() {
		return strShortPortName;
	}
}
