/*
 * Orders and matches tiering policies by their short policy ID, which is -1 until set.
 */
package lanvivan.sn2.model.data.group;

import lanvivan.sn2.model.data.SJmoModelData_Base;

/**
 * 階層再配置ポリシのインデックス（ポリシ ID）
 */
public class SJmoPoolTieringPolicyIndex extends SJmoModelData_Base implements Comparable<Object> {

	static final long serialVersionUID = 1L;

	private short sPolicyId = -1;

	public short getPolicyId() {
		return sPolicyId;
	}
	public void setPolicyId(short policyId) {
		sPolicyId = policyId;
	}

	/**
	 * ポリシ ID で比較する
	 * @param obj ポリシのインデックス
	 */
	@Override
	public int compareTo(Object obj) {
		// The shorts widen to int, so Integer.compare cannot overflow. equals accepts any subclass
		// with the same ID, and hashCode is the ID itself, which keeps the two consistent.
		return Integer.compare(sPolicyId, ((SJmoPoolTieringPolicyIndex) obj).sPolicyId);
	}

	@Override
	public boolean equals(Object obj) {
		return obj instanceof SJmoPoolTieringPolicyIndex && compareTo(obj) == 0;
	}

	@Override
	public int hashCode() {
		return sPolicyId;
	}
}
