package lanvivan.sn2.model.data.exdevice;

import lanvivan.serverux.dataimpl.EXDPhysicalPath;

/**
 * 外部物理パス情報
 */
public class SJmoExdPhysicalPathInfo {

	/** RMIデータ */
	private final EXDPhysicalPath rmiInfo;

	/**
	 * コンストラクタ
	 * @param rmiInfo RMIデータ
	 */
	public SJmoExdPhysicalPathInfo(EXDPhysicalPath rmiInfo) {
		this.rmiInfo = rmiInfo;
	}

	/**
	 * RMIデータを取得する
	 * @return RMIデータ
	 */
	public EXDPhysicalPath getRmiExdPhysicalPathInfo() {
		return rmiInfo;
	}
}
