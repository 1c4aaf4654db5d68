/*
 * Identifies a parity group by FB4 and PG and serves as the base for per-group model data, so any
 * subclass instance can be sorted, compared or hashed by that pair alone. compareTo, equals and
 * hashCode all derive from getIndex.
 */
package lanvivan.sn2.model.data.volume;

import lanvivan.common.Robj_interface_RJiPGIndex;
import lanvivan.sn2.model.data.SJmoModelData_Base;

/**
 * パリティグループインデックス（FB4、PG）<br>
 * 並びと比較は FB4&lt;&lt;16 | PG による。パリティグループごとのモデルデータはこのクラスを継承し、
 * インデックスで検索できる。
 */
public class SJmoPgIndex extends SJmoModelData_Base implements Comparable<Object>, Robj_interface_RJiPGIndex {

	static final long serialVersionUID = 1L;

	private int iFB4 = -1;
	private int iPG = -1;

	public SJmoPgIndex() {
	}

	/**
	 * コンストラクタ
	 * @param id [FB4, PG]（その他は未設定）
	 */
	public SJmoPgIndex(int[] id) {
		// Any length other than two leaves both numbers at -1.
		if (id.length == 2) {
			iFB4 = id[0];
			iPG = id[1];
		}
	}

	public int getFB4() {
		return iFB4;
	}
	public void setFB4(int fb4) {
		iFB4 = fb4;
	}
	public int getPG() {
		return iPG;
	}
	public void setPG(int pg) {
		iPG = pg;
	}

	/**
	 * インデックスを返す
	 * @return FB4&lt;&lt;16 | PG
	 */
	public int getIndex() {
		// FB4 1 and PG 3 give 0x10003, i.e. 65539; PG is not masked, so the unset pair -1/-1 ORs
		// to -1.
		return iFB4 << 16 | iPG;
	}

	/**
	 * インデックスで比較する
	 * @param obj パリティグループインデックス
	 */
	@Override
	public int compareTo(Object obj) {
		// The argument is cast, so passing anything but an SJmoPgIndex throws ClassCastException.
		return Integer.compare(getIndex(), ((SJmoPgIndex) obj).getIndex());
	}

	@Override
	public boolean equals(Object obj) {
		// Two subclass instances with the same FB4 and PG are equal whatever their other fields
		// hold.
		return obj instanceof SJmoPgIndex && compareTo(obj) == 0;
	}

	@Override
	public int hashCode() {
		return getIndex();
	}

	@Override
	public String toString() {
		// Prints FB4 and PG joined by a dash, e.g. "1-3".
		return iFB4 + "-" + iPG;
	}
}
