/*
 * Abstract holder for a tier's number, range value, range delta and usage, which are filled only
 * through the setters.
 */
package lanvivan.sn2.model.data.group;

import lanvivan.sn2.model.data.SJmoModelData_Base;

/**
 * 階層の情報（階層番号、階層の範囲、使用量）の基底クラス
 */
public abstract class SJmoTierInfo extends SJmoModelData_Base {

	static final long serialVersionUID = 1L;

	/**
	 * All four fields start at -1, so a subclass that skips a setter reports -1 for that value,
	 * which is distinct from a real zero.
	 */
	private short sTierNum = -1;
	private long lTierRangeValue = -1L;
	private long lTierRangeDelta = -1L;
	private long lUseTier = -1L;

	public short getSTierNum() {
		return sTierNum;
	}
	public void setSTierNum(short tierNum) {
		sTierNum = tierNum;
	}
	public long getLTierRangeValue() {
		return lTierRangeValue;
	}
	public void setLTierRangeValue(long tierRangeValue) {
		lTierRangeValue = tierRangeValue;
	}
	public long getLTierRangeDelta() {
		return lTierRangeDelta;
	}
	public void setLTierRangeDelta(long tierRangeDelta) {
		lTierRangeDelta = tierRangeDelta;
	}
	public long getLUseTier() {
		return lUseTier;
	}
	public void setLUseTier(long useTier) {
		lUseTier = useTier;
	}
}
