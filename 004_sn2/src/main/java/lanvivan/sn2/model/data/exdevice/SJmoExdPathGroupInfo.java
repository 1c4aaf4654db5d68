package lanvivan.sn2.model.data.exdevice;

import lanvivan.serverux.dataimpl.EXDPathGroup;

/**
 * 外部パスグループ情報
 */
public class SJmoExdPathGroupInfo {

	/** RMIデータ */
	private final EXDPathGroup rmiInfo;

	/**
	 * コンストラクタ
	 * @param rmiInfo RMIデータ
	 */
	public SJmoExdPathGroupInfo(EXDPathGroup rmiInfo) {
		this.rmiInfo = rmiInfo;
	}

	/**
	 * RMIデータを取得する
	 * @return RMIデータ
	 */
	public EXDPathGroup getRmiExdPathGroupInfo() {
		return rmiInfo;
	}
}
