package lanvivan.sn2.model.data.exdevice;

import lanvivan.serverux.dataimpl.EXDPhysicalPath;

/**
 * 外部物理パス情報<br>
 * 順序は物理パスIDによる（同じパスの別のインスタンスは compareTo が 0）。
 */
public class SJmoExdPhysicalPathInfo implements Comparable<Object> {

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

	/**
	 * 物理パスIDで比較する
	 * @param obj 外部物理パス情報
	 */
	@Override
	public int compareTo(Object obj) {
		return Integer.compare(rmiInfo.getId(), ((SJmoExdPhysicalPathInfo) obj).rmiInfo.getId());
	}
}
