/*
 * Orders and matches pool model data by pool ID alone.
 */
package lanvivan.sn2.model.data.group;

import lanvivan.sn2.model.data.SJmoModelData_Base;

/**
 * プールインデックス（プール ID）<br>
 * 並びと比較はプール ID による。プールごとのモデルデータはこのクラスを継承し、インデックスで検索できる。
 */
public class SJmoPoolIndex extends SJmoModelData_Base implements Comparable<Object> {

	static final long serialVersionUID = 1L;

	private int iPoolId = -1;

	public int getPoolId() {
		return iPoolId;
	}
	public void setPoolId(int poolId) {
		iPoolId = poolId;
	}

	/**
	 * プール ID で比較する
	 * @param obj プールインデックス
	 */
	@Override
	public int compareTo(Object obj) {
		// Integer.compare avoids the overflow that subtracting IDs could cause. An argument that
		// is not an SJmoPoolIndex throws ClassCastException.
		return Integer.compare(iPoolId, ((SJmoPoolIndex) obj).iPoolId);
	}

	@Override
	public boolean equals(Object obj) {
		// Subclass objects with the same ID are equal, for example a name record and a detail
		// record for pool 3. hashCode returns the ID so the two methods agree.
		return obj instanceof SJmoPoolIndex && compareTo(obj) == 0;
	}

	@Override
	public int hashCode() {
		return iPoolId;
	}
}
