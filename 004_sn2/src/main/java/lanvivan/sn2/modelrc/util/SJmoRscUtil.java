/*
 * Immutable record of one resource's name, how many are in use and the maximum allowed; all three
 * are set by the constructor and only read afterwards.
 */
package lanvivan.sn2.modelrc.util;

import lanvivan.sn2.model.data.SJmoModelData_Base;

/**
 * リソースの使用量（リソースの名前、使用数、最大数）
 */
public class SJmoRscUtil extends SJmoModelData_Base {

	static final long serialVersionUID = 1L;

	private String strResource;
	private long lUsed;
	private long lMax;

	/**
	 * コンストラクタ
	 * @param strResource	リソースの名前
	 * @param lUsed			使用数
	 * @param lMax			最大数
	 */
	public SJmoRscUtil(String strResource, long lUsed, long lMax) {
		this.strResource = strResource;
		this.lUsed = lUsed;
		this.lMax = lMax;
	}

	public String getStrResource() {
		return strResource;
	}
	public long getLUsed() {
		return lUsed;
	}
	public long getLMax() {
		return lMax;
	}
}
