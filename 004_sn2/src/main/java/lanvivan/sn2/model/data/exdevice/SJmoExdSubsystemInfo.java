package lanvivan.sn2.model.data.exdevice;

import lanvivan.serverux.dataimpl.EXDSubsystem;

/**
 * 外部サブシステム情報
 */
public class SJmoExdSubsystemInfo {

	/** RMIデータ */
	private final EXDSubsystem rmiInfo;

	/**
	 * コンストラクタ
	 * @param rmiInfo RMIデータ
	 */
	public SJmoExdSubsystemInfo(EXDSubsystem rmiInfo) {
		this.rmiInfo = rmiInfo;
	}

	/**
	 * RMIデータを取得する
	 * @return RMIデータ
	 */
	public EXDSubsystem getRmiExdSubsystemInfo() {
		return rmiInfo;
	}
}
