package lanvivan.sn2.model.data.exdevice;

import lanvivan.serverux.dataimpl.EXDTargetPort;

/**
 * 外部ターゲットポート情報
 */
public class SJmoExdTargetPortInfo {

	/** RMIデータ */
	private final EXDTargetPort rmiInfo;

	/**
	 * コンストラクタ
	 * @param rmiInfo RMIデータ
	 */
	public SJmoExdTargetPortInfo(EXDTargetPort rmiInfo) {
		this.rmiInfo = rmiInfo;
	}

	/**
	 * RMIデータを取得する
	 * @return RMIデータ
	 */
	public EXDTargetPort getRmiExdTargetPortInfo() {
		return rmiInfo;
	}
}
