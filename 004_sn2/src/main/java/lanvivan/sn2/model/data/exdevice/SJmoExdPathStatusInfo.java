package lanvivan.sn2.model.data.exdevice;

import lanvivan.serverux.dataimpl.EXDPathStatus;

/**
 * 外部物理パスのステータス情報
 */
public class SJmoExdPathStatusInfo {

	/** RMIデータ */
	private final EXDPathStatus rmiInfo;

	/**
	 * コンストラクタ
	 * @param rmiInfo RMIデータ
	 */
	public SJmoExdPathStatusInfo(EXDPathStatus rmiInfo) {
		this.rmiInfo = rmiInfo;
	}

	/**
	 * RMIデータを取得する
	 * @return RMIデータ
	 */
	public EXDPathStatus getRmiExdPathStatusInfo() {
		return rmiInfo;
	}
}
