package lanvivan.sn2.model.data.exdevice;

import lanvivan.serverux.dataimpl.EXDProfile;

/**
 * 外部プロファイル情報
 */
public class SJmoExdProfileInfo {

	/** RMIデータ */
	private final EXDProfile rmiInfo;

	/**
	 * コンストラクタ
	 * @param rmiInfo RMIデータ
	 */
	public SJmoExdProfileInfo(EXDProfile rmiInfo) {
		this.rmiInfo = rmiInfo;
	}

	/**
	 * RMIデータを取得する
	 * @return RMIデータ
	 */
	public EXDProfile getRmiExdProfileInfo() {
		return rmiInfo;
	}
}
